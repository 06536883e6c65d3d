/*
 * Wraps an AlertDialog built once from a fixed layout that has one confirm button and one image,
 * sized to 250 by 270 dp through DensityUtil. The constructor inflates and creates the dialog, so
 * show, dismiss, setCancelable and setBackgroundResource can be called right away. A tap on the
 * confirm button only invokes the registered PositiveListener and does not dismiss the dialog, so
 * the listener must call dismiss if the dialog should close.
 */
package com.sybetra.music.training.me.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sybetra.music.training.R;
import com.liaoinstan.springview.utils.DensityUtil;

/**
 * 通用的空view对话框
 */

public class EmptyDialog {
    Dialog dialog;
    Context mContext;

    /**
     * Null until setPositiveListener is called; it is read at click time, so it can be set before
     * or after show.
     */
    PositiveListener positiveListener;

    ImageView imageView;

    public EmptyDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_studengt_no_claas, null);
        (v.findViewById(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the confirm button does nothing at all.
                if (positiveListener != null) {
                    positiveListener.onClick();
                }
            }
        });
        // Kept in a field so setBackgroundResource can swap the picture after the dialog is built.
        imageView=(ImageView) v.findViewById(R.id.iv);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        // Sizing is applied once here, so every later show uses the same fixed width and height.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext,250);
        lp.height = DensityUtil.dip2px(mContext,270);
        dialogWindow.setAttributes(lp);
    }

    public interface PositiveListener {
        void onClick();
    }

    public void setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void show() {

        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
    public void setCancelable(Boolean cancelable){
        dialog.setCancelable(cancelable);
        dialog.setCancelable(cancelable);
    }
    /**
     * Changes only the image view's background; the rest of the inflated layout stays as it is.
     */
    public void setBackgroundResource(@DrawableRes int resId){
        imageView.setBackgroundResource(resId);
    };
}
