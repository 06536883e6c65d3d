/*
 * Binds each class entry to a card showing course name, total and remaining class hours, an
 * offline or online badge, the teacher and the institution name. The background of the card's
 * more-area cycles through twelve fixed colors by adapter position.
 */
package com.sybetra.music.training.course.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.StringUtils;
import com.sybetra.music.training.course.bean.CourseManagerData;

public class CourseManagerAdapter extends BaseQuickAdapter<CourseManagerData.ClassListBean, BaseViewHolder> {

    /**
     * Twelve colors, matching the modulus used in convert, so positions 0 and 12 share the first
     * color.
     */
    private String[] background = {"#97d37a", "#56acfb", "#fbca56", "#ff7488", "#d477ff", "#ff85b6", "#60cffe", "#749bff",
            "#d67058", "#ffb274", "#67c780", "#ff7b58"};

    public CourseManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseManagerData.ClassListBean courseListBean) {

        helper.setText(R.id.tv_course, courseListBean.getCourseName());
        helper.setText(R.id.tv_course_number, "共" + courseListBean.getTotalClassHours() + "课时");
        helper.setText(R.id.leaveCourseNum, "(剩余" + courseListBean.getLeaveClassHours() + "课时)");
        TextView tv_mode = helper.getView(R.id.tv_mode);
        // Only a type exactly equal to "线下" counts as offline; any other value, including null,
        // takes the online branch.
        boolean mode = "线下".equals(courseListBean.getCourseType()) ? false : true;
        if (!mode) {
            tv_mode.setText("线下");
            tv_mode.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_color));
            tv_mode.setBackgroundResource(R.drawable.corner_offline);
        } else {
            tv_mode.setText("线上");
            tv_mode.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_text_dark_gray_color));
            tv_mode.setBackgroundResource(R.drawable.corner_online);
        }
        helper.setText(R.id.tv_teacher_name, "老师:" + StringUtils.valueOf(courseListBean.getTeacherName()));
        //显示机构名称
        helper.setVisible(R.id.organizaName, true);
        helper.setText(R.id.organizaName, courseListBean.getMechanismName());

        FrameLayout fl_more = helper.getView(R.id.fl_more);
        // For example, position 13 gives 13 % 12 = 1 and the color "#56acfb".
        String color = background[helper.getAdapterPosition() % 12];
        fl_more.setBackgroundColor(Color.parseColor(color));


    }
}
