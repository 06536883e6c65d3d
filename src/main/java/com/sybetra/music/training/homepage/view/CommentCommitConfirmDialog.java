/*
 * Shows a confirmation dialog with a message supplied by the caller, a cancel button and a confirm
 * button. Cancel only closes it. Confirm closes it and posts a CommentCommitEvent on the default
 * EventBus, so any subscriber can carry out the commit. The dialog is built once in the
 * constructor, and show, dismiss and setCancelable all act on that one instance.
 */
package com.sybetra.music.training.homepage.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.me.dialog.EmptyDialog;
import com.liaoinstan.springview.utils.DensityUtil;

import org.greenrobot.eventbus.EventBus;

public class CommentCommitConfirmDialog implements View.OnClickListener {

    Dialog dialog;
    Context mContext;
    private TextView textMess, cancle, confirm;
    EmptyDialog.PositiveListener positiveListener;
    private String message;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                // The dialog is dismissed before the event is posted, so subscribers handle it
                // with the dialog already closed.
                dismiss();
                EventBus.getDefault().post(new CommentCommitEvent("提交"));
                break;
        }
    }


    public CommentCommitConfirmDialog(Context mContext, String text) {
        this.mContext = mContext;
        this.message = text;
        initDialog();
    }

    private void initDialog() {
        // The view is inflated with a null parent, so the layout's root size is ignored and the
        // width is set on the dialog window below instead.
        View v = LayoutInflater.from(mContext).inflate(R.layout.comment_commit_view, null);
        textMess = (TextView) v.findViewById(R.id.textMess);
        cancle = (TextView) v.findViewById(R.id.cancle);
        confirm = (TextView) v.findViewById(R.id.confirm);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
        textMess.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Converts 280 dp to pixels for the screen density, for example 560 px at density 2.0, so
        // the dialog keeps the same physical width on every device.
        lp.width = DensityUtil.dip2px(mContext, 280);
        dialogWindow.setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(Boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCancelable(cancelable);
    }
}
