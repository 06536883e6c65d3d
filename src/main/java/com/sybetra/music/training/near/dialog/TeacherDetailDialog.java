/*
 * Builds an AlertDialog that shows one teacher's circular avatar and name, closed by the cancel
 * icon or by a tap outside. The constructor only builds the dialog; nothing appears until show()
 * is called.
 */
package com.sybetra.music.training.near.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.near.bean.TeacherListData;

/**
 * 老师详情弹框：头像和姓名
 */
public class TeacherDetailDialog {
    Dialog dialog;
    Context mContext;

    public TeacherDetailDialog(Context mContext, TeacherListData.MechanismTeacherListBean teacher) {
        this.mContext = mContext;
        // A null root is used because the dialog, not a parent view, supplies the layout.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_teacher_detail, null);
        // The avatar is cropped to a circle, and the default avatar drawable appears both while
        // loading and after a failed load.
        Glide.with(mContext).load(teacher.getTeacherAvatar())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ic_vector_default_avatar)
                .error(R.drawable.ic_vector_default_avatar)
                .into((ImageView) v.findViewById(R.id.iv));
        ((TextView) v.findViewById(R.id.tv_name)).setText(teacher.getTeacherName());
        v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The custom style is applied when the dialog is built, so changing the look means editing
        // that style resource.
        dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setView(v).create();
        dialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
