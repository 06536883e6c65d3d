/*
 * Returns an AlertDialog builder rather than a shown dialog, with a title, a message and a 取消
 * button that only dismisses; the caller adds a positive button and then shows the dialog.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 提示框
 */
public class DialogUtils {

    /**
     * 带"取消"按钮的提示框，确认按钮由调用方添加
     */
    public static AlertDialog.Builder buildAlertDialogWithCancel(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }
}
