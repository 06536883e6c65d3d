/*
 * Builds a "ticket taken" confirmation dialog from dialog_take_ticket_success with the
 * CustomAlertDialog style. The dialog is built in the constructor, so show, dismiss and getDialog
 * never see null. Two buttons simply close it, and the third opens TicketCollectionActivity and
 * then closes it.
 */
package com.sybetra.music.training.near.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.activity.TicketCollectionActivity;

/**
 * 领票成功-Dialog
 */
public class TakeTicketSuccessDialog {

    Context mContext;
    Dialog dialog;

    public TakeTicketSuccessDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_take_ticket_success, null);
        // Listeners are wired onto the inflated view before it is passed to the builder, so they
        // are in place once the dialog exists.
        initView(v);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setView(v);
        dialog = builder.create();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Turns off cancelling by the back key while still allowing a touch outside the window to
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
    }

    private void initView(View v) {
        v.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        v.findViewById(R.id.bt_goto_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ticket list from the context given to the constructor, then closes
                // this dialog.
                mContext.startActivity(new Intent(mContext, TicketCollectionActivity.class));
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();

    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Exposes the underlying Dialog so callers can add listeners or query its state.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
