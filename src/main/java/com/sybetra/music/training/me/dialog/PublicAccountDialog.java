/*
 * Shows a dialog with a bundled QR code image that the user can save to the gallery or close. The
 * constructor inflates the layout, wires both buttons and creates the dialog, so show and dismiss
 * work at once. Saving decodes the drawable, passes it to ImageUtils.saveImageToGallery, shows a
 * success or failure toast and then closes the dialog.
 */
package com.sybetra.music.training.me.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.ImageUtils;

public class PublicAccountDialog {
    public static final String SHOW_QR_CODE = "SHOW_QR_CODE";
    Dialog dialog;
    Context mContext;

    public PublicAccountDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_public_account_qr_code, null);
        initView(v);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Both handlers end in dismiss, so each button closes the dialog after its action.
     */
    private void initView(View v) {
        v.findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bitmap is decoded from resources again on each tap, on the UI thread.
                Bitmap bitmap = BitmapFactory.decodeResource(
                        mContext.getResources(),
                        R.drawable.ic_public_account_qr_code);

                Boolean isSuccess = ImageUtils.saveImageToGallery(mContext, bitmap);
                if (isSuccess) {
                    Toast.makeText(mContext, "二维码保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "二维码保存失败", Toast.LENGTH_SHORT).show();
                }

                // Runs whether or not saving succeeded, after the toast has been queued.
                dismiss();
            }
        });
        v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Exposes the underlying Dialog so callers can attach listeners or change settings that this
     * wrapper does not cover.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
