/*
 * Builds a loading dialog entirely in code and shows it at once: a spinner above a white message,
 * on a rounded, translucent dark background. closeDialog dismisses the dialog only when it is
 * non-null and showing.
 */
package com.sybetra.music.training.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框（清理缓存、定位、提交时使用）
 */
public class ClearCacheDialogUtils {

    /**
     * 创建并显示加载对话框
     *
     * @param msg 提示文字
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Sizes are given in dp and scaled by density; for example, at density 2.0 the padding is
        // 40px and the corner radius is 16px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setPadding(0, padding / 2, 0, 0);
        layout.addView(tvMsg);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        // The back key can cancel the dialog, but touches outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 关闭对话框
     */
    public static void closeDialog(Dialog dialog) {
        // Because of this check, the method can be called with null or with a dialog that is
        // already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
