/*
 * Shows a bottom-anchored sheet that lets a student share, join or quit a course, forwarding
 * allowed actions to a ClickListener. The constructor first derives hasJoin and canJoin from the
 * course's student list and the current user id. initDialog then grays out the join and quit
 * buttons according to those flags. Join and quit clicks are checked against the same flags, and a
 * refused action shows a MaterialDialog message instead of calling the listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.login.util.UserUtils;

public class StudentCourseOptionDialog {

    Dialog dialog;
    final Context mContext;
    final ClickListener clickListener;
    CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean;
    /**
     * True when the course still has free places; it is set only in the constructor and never
     * changes afterwards.
     */
    boolean canJoin = false;
    /**
     * True when the current user's id appears in the course's student list.
     */
    boolean hasJoin = false;


    public StudentCourseOptionDialog(Context mContext, @NonNull CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean, @NonNull ClickListener clickListener) {
        this.clickListener = clickListener;
        this.mContext = mContext;
        this.courseLobbyBean = courseLobbyBean;
        // An empty user id becomes 0 and a non-numeric one makes parseInt throw. courseLobbyBean
        // must be non-null, or the next line fails.
        int id = TextUtils.isEmpty(UserUtils.getUser(mContext).getId())?0: Integer.parseInt(UserUtils.getUser(mContext).getId());
        if (courseLobbyBean.studentList != null){
            for (CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean.StudentBean studentBean : courseLobbyBean.studentList){
                //判断是否已经加入本节课
                if (studentBean.studentId == id){
                    hasJoin = true;
                }
            }
            // Compares capacity with current enrollment: a studentAmount of 5 with 3 students sets
            // canJoin to true, while 5 students leave it false.
            if (courseLobbyBean.studentAmount > courseLobbyBean.studentList.size()){
                //可以加入
                canJoin = true;
            }
        }else {
            // Without a list, any non-zero studentAmount counts as a free place.
            canJoin = courseLobbyBean.studentAmount != 0;
        }
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_student_course_reservation, null);
        v.setMinimumWidth(10000);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setView(v);
        ButterKnife.bind(this, v);
        ImageView ivJoin = (ImageView) v.findViewById(R.id.iv_join);
        ImageView ivQuit = (ImageView) v.findViewById(R.id.iv_quit);
        TextView tvJoin = (TextView) v.findViewById(R.id.tv_join);
        TextView tvQuit = (TextView) v.findViewById(R.id.tv_quit);
        // The join button is grayed when the course is full or the user is already in it.
        if (!canJoin || hasJoin){
            tvJoin.setTextColor(mContext.getResources().getColor(R.color.app_base_text_gray_color));
            ivJoin.setImageResource(R.drawable.btn_join_off);
        }

        // The quit button is grayed unless the user has joined.
        if (!hasJoin){
            ivQuit.setImageResource(R.drawable.btn_exit_off);
            tvQuit.setTextColor(mContext.getResources().getColor(R.color.app_base_text_gray_color));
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
     * The dialog is dismissed after every click, even when joinClick or quitClick has just opened
     * a refusal message.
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
                joinClick();
                break;
            case R.id.ll_del_course:
                quitClick();
                break;
            case R.id.ll_cancel:
                break;
        }
        dialog.dismiss();
    }

    /**
     * Quit reaches the listener only for a user who has joined; otherwise a message says the
     * course has not been joined.
     */
    private void quitClick() {
        if (hasJoin) {
            clickListener.quit();
        } else {
            new MaterialDialog.Builder(mContext)
                    .content("您尚未加入本节课程")
                    .positiveColor(mContext.getResources().getColor(R.color.app_base_color))
                    .positiveText(R.string.agree)
                    .show();
        }
    }

    /**
     * Calls join only for an open course the user is not in. Otherwise hasJoin is checked last, so
     * for a full course the user already joined, the message says the user has joined rather than
     * that the course is full.
     */
    private void joinClick() {
        if (canJoin && !hasJoin ){
            clickListener.join();
        }else {
            String msg = "";
            if (!canJoin){
                msg = "本节课人数已满";
            }
            if (hasJoin){
                msg = "您已经加入本节课程";
            }
            new MaterialDialog.Builder(mContext)
                    .content(msg)
                    .positiveColor(mContext.getResources().getColor(R.color.app_base_color))
                    .positiveText(R.string.agree)
                    .show();
        }
    }


    public interface ClickListener {
        void shareWXCircle();

        void shareWXFriend();

        void join();

        void quit();
    }
}
