/*
 * Binds one course of a day's schedule: course, mechanism, start time and teacher names, an
 * online-mode icon, a status label and an evaluation action label. Course type decides both the
 * icon and whether the action label is visible. Status and evaluation codes each map to fixed
 * text, and a code with no mapping leaves that label as the recycled view last had it.
 */
package com.sybetra.music.training.course.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.CourseListData;

/**
 * Description:课表 Item
 */

public class SubCourseScheduleAdapter extends BaseQuickAdapter<CourseListData.EveryDayCourseListBean.CourseListBean, BaseViewHolder> {

    public SubCourseScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListData.EveryDayCourseListBean.CourseListBean courseListBean) {

        helper.setText(R.id.tv_course, courseListBean.getCourseName())
                .setText(R.id.tv_class_name, courseListBean.getMechanismName())
                .setText(R.id.tv_time, courseListBean.getStartCourseTime())
                .setText(R.id.tv_teacher_name, courseListBean.getTeacherName());

        ImageView tvMode = helper.getView(R.id.tv_mode);

        // Non-zero means an online course. Type 0 clears the image, so no earlier icon is kept.
        int isOnline = courseListBean.getCourseType();
        if (isOnline != 0) {
            tvMode.setImageResource(R.drawable.ic_online_all);
        } else {
            tvMode.setImageDrawable(null);
        }

        TextView tvStatus = helper.getView(R.id.tv_status);

        // 1 is waiting, with the gray text color. 2 is in class, with the app base color. 3 is
        // ended, also gray. Any other code changes neither text nor color.
        switch (courseListBean.getCourseStatus()) {
            case 1:
                tvStatus.setText("等待上课");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_text_gray_color));
                break;
            case 2:
                tvStatus.setText("上课中");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_color));
                break;
            case 3:
                tvStatus.setText("已结束");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_text_gray_color));
        }

        TextView tvAction = helper.getView(R.id.tv_action);
        if(courseListBean.getCourseType()==0){  // 在线课堂无评价
            // Type 0 shows the action label and any non-zero type hides it, which matches the
            // online icon test above.
            tvAction.setVisibility(View.VISIBLE);

        }else{
            tvAction.setVisibility(View.GONE);
        }
        // The text is set even when the label is hidden. 1 is evaluate teacher, 2 already
        // evaluated, 3 received the teacher's evaluation, 4 mutual evaluation and 6 absent. Status
        // 5 and other values leave the text unchanged.
        switch (courseListBean.getEvaluationStatus()) {
            case 1:
                tvAction.setText("评价老师");
                break;
            case 2:
                tvAction.setText("已评价");
                break;
            case 3:
                tvAction.setText("收到老师评价");
                break;
            case 4:
                tvAction.setText("师生互评");
                break;
            case 6:
                tvAction.setText("缺勤");
                break;
        }

    }
}
