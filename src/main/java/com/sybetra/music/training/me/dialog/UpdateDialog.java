/*
 * Reads DownloadManager once, in the constructor, to fix the title, the message, the cancelable
 * flag, the buttons and the back-key handling. A dialog that is already built keeps that behaviour
 * even if the manager's forced flag changes afterwards. show only displays the prebuilt dialog.
 */
package com.sybetra.music.training.me.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.widget.DownloadManager;

/**
 * 新版本提示框: 显示 DownloadManager 中的版本与更新说明, 按钮结果交给它的 OnButtonClickListener.
 * 强制更新时没有取消按钮, 返回键只回调 BACK_KEY.
 */
public class UpdateDialog {

    Dialog dialog;

    public UpdateDialog(Context context) {
        final DownloadManager manager = DownloadManager.getInstance(context);
        // The title is the update title string, a space, then getApkVersionCode. Under a forced
        // upgrade, setCancelable(false) stops both outside taps and the back key from dismissing
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.version_info_update_title) + " " + manager.getApkVersionCode())
                .setMessage(manager.getApkDescription())
                .setCancelable(!manager.isForcedUpgrade())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog dismisses itself after any of its buttons is clicked, so
                        // even a forced-upgrade dialog closes once UPDATE is reported.
                        onButtonClick(manager, OnButtonClickListener.UPDATE);
                    }
                });
        if (manager.isForcedUpgrade()) {
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only ACTION_UP reports BACK_KEY, so one back press produces one callback
                    // instead of one for the press and one for the release.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        onButtonClick(manager, OnButtonClickListener.BACK_KEY);
                    }
                    // Returns true for both the down and the up event of the back key, which
                    // consumes the key so the dialog stays open.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onButtonClick(manager, OnButtonClickListener.CANCEL);
                }
            });
        }
        dialog = builder.create();
    }

    private void onButtonClick(DownloadManager manager, int id) {
        // The listener is looked up on the manager at click time, not at construction, so a
        // listener set after the dialog was built still receives the click. With no listener set,
        // the click is ignored.
        if (manager.getOnButtonClickListener() != null) {
            manager.getOnButtonClickListener().onButtonClick(id);
        }
    }

    public void show() {
        dialog.show();
    }
}
