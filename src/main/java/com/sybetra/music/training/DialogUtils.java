/*
 * Builds and shows a class-status popup for one PopupInfoVoBean, choosing its texts by the notice
 * type, and handles the popup's two buttons. dialogProp stores the bean and replaces any dialog
 * this instance showed before. The shared click listener reads the stored dialog and bean at click
 * time, so a click acts on the latest call. Tapping the image opens ManagerCourseCostActivity with
 * that bean.
 */
package com.sybetra.music.training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sybetra.music.training.course.activity.ManagerCourseCostActivity;
import com.sybetra.music.training.course.bean.TeacherPopupInfo;
import com.sybetra.music.training.course.view.CustomDialog;

public  class DialogUtils {
    /**
     * The dialog from the last dialogProp call; each DialogUtils instance tracks only its own, so
     * a new instance cannot dismiss another's dialog.
     */
    private CustomDialog mDialog;
    private Context mContext;
    /**
     * Bean from the last dialogProp call, passed on under the key cardDecution when the image is
     * tapped.
     */
    TeacherPopupInfo.PopupInfoVoBean popupInfoVoBeans;

    public DialogUtils(Context mContext) {
        this.mContext = mContext;

    }
    public void dialogProp(TeacherPopupInfo.PopupInfoVoBean tempCardDecution){
        popupInfoVoBeans = tempCardDecution;
        /**
         * 自定义布局的Dialog
         */
        if(mDialog != null){
            // Dismissing first keeps at most one dialog per instance when dialogProp is called
            // again.
            mDialog.dismiss();
        }
        // noticeType must be a numeric string, or parseInt throws NumberFormatException. Types 1
        // to 4 share one 340 by 291 dp layout; any other number leaves mDialog unchanged, so a
        // dialog from an earlier call on this instance is shown again.
        switch (Integer.parseInt(tempCardDecution.getNoticeType())){
            // Type 1 shows the start time, the course and class names joined by a dash (course
            // Piano and class A give Piano-A) and the getDiffSecond value with a minutes suffix.
            case 1: //显示距上课的剩余时间
                mDialog = new CustomDialog.Builder(mContext)
                        .view(R.layout.lensson_status_dialog)
                        .heightdp(340)
                        .widthdp(291)
                        .setTextView(R.id.time_btn,tempCardDecution.getCourseStartTime())
                        .setTextView(R.id.lesson_name,tempCardDecution.getCourseName()+"-"+tempCardDecution.getClassName())
                        .setTextView(R.id.lesson_remaining_time,tempCardDecution.getDiffSecond()+"分钟")
                        .addViewOnclick(R.id.src_image,mListener)
                        .addViewOnclick(R.id.ic_close,mListener)
                        .build();
                break;
            // Types 2 to 4 hide the remaining-time view and set a fixed status text in its place.
            case 2://开始上课
                mDialog = new CustomDialog.Builder(mContext)
                        .view(R.layout.lensson_status_dialog)
                        .heightdp(340)
                        .widthdp(291)
                        .setTextView(R.id.time_btn,tempCardDecution.getCourseStartTime())
                        .setTextView(R.id.lesson_name,tempCardDecution.getCourseName()+"-"+tempCardDecution.getClassName())
                        .addViewOnclick(R.id.src_image,mListener)
                        .addViewOnclick(R.id.ic_close,mListener)
                        .setVisibility(R.id.lesson_remaining_time, View.GONE)
                        .setTextView(R.id.lesson_prop_txt,"开始上课")
                        .build();
                break;
            case 3://已经开始上课
                mDialog = new CustomDialog.Builder(mContext)
                        .view(R.layout.lensson_status_dialog)
                        .heightdp(340)
                        .widthdp(291)
                        .setTextView(R.id.time_btn,tempCardDecution.getCourseStartTime())
                        .setTextView(R.id.lesson_name,tempCardDecution.getCourseName()+"-"+tempCardDecution.getClassName())
                        .addViewOnclick(R.id.src_image,mListener)
                        .addViewOnclick(R.id.ic_close,mListener)
                        .setVisibility(R.id.lesson_remaining_time, View.GONE)
                        .setTextView(R.id.lesson_prop_txt,"已经开始上课")
                        .build();
                break;
            case 4://课程结束
                mDialog = new CustomDialog.Builder(mContext)
                        .view(R.layout.lensson_status_dialog)
                        .heightdp(340)
                        .widthdp(291)
                        .setTextView(R.id.time_btn,tempCardDecution.getCourseStartTime())
                        .setTextView(R.id.lesson_name,tempCardDecution.getCourseName()+"-"+tempCardDecution.getClassName())
                        .addViewOnclick(R.id.src_image,mListener)
                        .addViewOnclick(R.id.ic_close,mListener)
                        .setVisibility(R.id.lesson_remaining_time, View.GONE)
                        .setTextView(R.id.lesson_prop_txt,"已经结束了，别忘了点名扣课")
                        .build();
                break;
            default:
                break;
        }

        // Null only when the first call on this instance has an unknown type.
        if(mDialog != null){
            mDialog.show();
        }

    }

    /**
     * Created with the instance, before any dialogProp call, so it is ready when the builders
     * attach it.
     */
    View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ic_close:
                    //关闭按钮
                    mDialog.dismiss();
                    break;
                case R.id.src_image:
                    //打开扣课页面
                    mDialog.dismiss();
                    Intent intent = new Intent(mContext, ManagerCourseCostActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cardDecution",popupInfoVoBeans);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    break;
            }
        }
    };
}
