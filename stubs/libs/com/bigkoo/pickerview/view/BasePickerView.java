// Stand-in for Android-PickerView 4.x BasePickerView (not served by Maven): a bottom dialog with a title bar (or the app's custom layout) over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The picker always goes into a bottom Dialog built from NumberPickers, while the library by
 * default attaches its own wheel views to the activity's decor view.
 */
public abstract class BasePickerView {
    protected final PickerOptions o;
    protected final Context context;
    protected final LinearLayout root, wheels;
    private final Dialog dialog;

    BasePickerView(PickerOptions options) {
        o = options;
        context = o.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(o.bgColorWheel);
        if (o.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(o.layoutRes, root, false);
            root.addView(custom);
            if (o.customListener != null) o.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(o.bgColorTitle);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = text(bar, o.textContentCancel, o.textColorCancel, o.textSizeSubmitCancel, 0);
            text(bar, o.textContentTitle, o.textColorTitle, o.textSizeTitle, 1).setGravity(Gravity.CENTER);
            TextView submit = text(bar, o.textContentConfirm, o.textColorConfirm, o.textSizeSubmitCancel, 0);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            root.addView(bar);
        }
        wheels = new LinearLayout(context);
        wheels.setGravity(o.textGravity);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(o.cancelable);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(LinearLayout parent, String s, int color, int size, float weight) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(size);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        parent.addView(t, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    /** Adds a wheel (and its label, if any) to the row. */
    protected NumberPicker addWheel(String label) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29, so on older systems the wheel text
        // keeps its platform size, unlike the library, whose wheels always use textSizeContent.
        if (Build.VERSION.SDK_INT >= 29) p.setTextSize(o.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView t = new TextView(context);
            t.setText(label);
            t.setTextSize(o.textSizeContent);
            wheels.addView(t);
        }
        return p;
    }

    /** Hands the current wheel positions to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
