/*
 * Wraps an AlertDialog built from R.layout.delete_teacher_dialog with a message and two buttons.
 * Both button clicks come to this object, which passes them to the caller's listeners and leaves
 * showing and dismissing to the caller through show and dismiss.
 */
package com.sybetra.music.training.teachermanager.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sybetra.music.training.R;

/**
 * 确认提示框: 显示提示语, 取消/确认交给调用方处理(包括关闭)
 */
public class DeleteTeacherDialog implements View.OnClickListener {

    private AlertDialog dialog;
    private PositiveListener positiveListener;
    private CancleListener cancleListener;

    public DeleteTeacherDialog(Context mContext, String msg) {
        // Inflated without a parent, because the AlertDialog becomes its container through
        // setView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.delete_teacher_dialog, null);
        ((TextView) v.findViewById(R.id.msg)).setText(msg);
        v.findViewById(R.id.cancel_btn).setOnClickListener(this);
        v.findViewById(R.id.confirm_btn).setOnClickListener(this);
        dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v).create();
    }

    @Override
    public void onClick(View view) {
        // Any click that is not the confirm button goes to the cancel listener, and neither branch
        // dismisses the dialog.
        if (view.getId() == R.id.confirm_btn) {
            // Each listener must be set before its button is pressed, since neither is checked for
            // null here.
            positiveListener.onConfirmClick();
        } else {
            cancleListener.onCancleClick();
        }
    }

    public void setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setCancleListener(CancleListener cancleListener) {
        this.cancleListener = cancleListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface PositiveListener {
        void onConfirmClick();
    }

    public interface CancleListener {
        void onCancleClick();
    }
}
