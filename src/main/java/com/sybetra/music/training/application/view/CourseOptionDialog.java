/*
 * Builds a bottom-anchored course option sheet from dialog_course_reservation and forwards its
 * button clicks to a caller-supplied ClickListener. Either constructor runs initDialog once. It
 * inflates the view, binds the click handler through ButterKnife, hides the teacher-only row and
 * its divider unless the user and course allow them, then sizes and animates the window. show and
 * dismiss only delegate to the Dialog built there.
 */
package com.sybetra.music.training.application.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.login.util.UserUtils;

public class CourseOptionDialog {

    Dialog dialog;
    final Context mContext;
    final ClickListener clickListener;
    /**
     * Stays null when the two-argument constructor is used, which makes initDialog always hide the
     * teacher-only options.
     */
    CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean;


    public CourseOptionDialog(Context mContext, @NonNull CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean, @NonNull ClickListener clickListener) {
        this.clickListener = clickListener;
        this.mContext = mContext;
        this.courseLobbyBean = courseLobbyBean;
        initDialog();
    }

    public CourseOptionDialog(Context mContext, @NonNull ClickListener clickListener){
        this.clickListener = clickListener;
        this.mContext = mContext;
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_course_reservation, null);
        // Asks for more width than any screen offers, so the view stretches to the full width the
        // window allows instead of wrapping its content.
        v.setMinimumWidth(10000);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setView(v);
        // Binding must happen before the dialog is shown so that the @OnClick handler below
        // receives clicks from the inflated view.
        ButterKnife.bind(this, v);

        String identity = UserUtils.getUser(mContext).getIdentity();
        // An empty user id becomes 0; a non-numeric id makes parseInt throw NumberFormatException.
        int id = TextUtils.isEmpty(UserUtils.getUser(mContext).getId())?0: Integer.parseInt(UserUtils.getUser(mContext).getId());
        // Teacher-only options are shown only to the teacher of this course
        if (courseLobbyBean != null) {
            // Hides the options when identity is empty, when it is anything other than "teacher",
            // or when the course's teacherId differs from the user id. For example, teacher 7
            // viewing a course with teacherId 9 does not see them.
            if (TextUtils.isEmpty(identity) || !identity.equals("teacher") || courseLobbyBean.teacherId != id) {
                v.findViewById(R.id.ll_teacher_only).setVisibility(View.GONE);
                v.findViewById(R.id.divider_line).setVisibility(View.GONE);
            }
        }else {
            v.findViewById(R.id.ll_teacher_only).setVisibility(View.GONE);
            v.findViewById(R.id.divider_line).setVisibility(View.GONE);
        }
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = null;
        if (dialogWindow != null) {
            lp = dialogWindow.getAttributes();
        }
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BottomDialogStyle);
        dialog.setCancelable(true);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Every click ends by dismissing the dialog, including ll_cancel, which calls nothing.
     * ll_share_wx maps to shareWXFriend and ll_share_friend_circle maps to shareWXCircle.
     */
    @OnClick({R.id.ll_share_wx, R.id.ll_share_friend_circle, R.id.ll_sure_course, R.id.ll_del_course, R.id.ll_cancel,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wx:
                clickListener.shareWXFriend();
                break;
            case R.id.ll_share_friend_circle:
                clickListener.shareWXCircle();
                break;
            case R.id.ll_sure_course:
                clickListener.confirm();
                break;
            case R.id.ll_del_course:
                clickListener.delete();
                break;
            case R.id.ll_cancel:
                break;
        }
        dialog.dismiss();
    }


    public interface ClickListener {
        void shareWXCircle();

        void shareWXFriend();

        void confirm();

        void delete();
    }
}
