/*
 * Binds one teacher's course entry per row: a caption built from the teacher name, an offline or
 * online tag with its own colours, and a background colour picked from a fixed palette by row
 * position.
 */
package com.sybetra.music.training.course.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.CourseManagerTeacherListData;

public class ManagerCourseManageTeacherListAdapter extends BaseQuickAdapter<CourseManagerTeacherListData.TeacherListBean, BaseViewHolder> {
    /**
     * Twelve hex colours. Rows cycle through them by adapter position modulo 12.
     */
    private String[] background = {"#97d37a", "#56acfb", "#fbca56", "#ff7488", "#d477ff", "#ff85b6", "#60cffe", "#749bff", "#d67058", "#ffb274", "#67c780", "#ff7b58"};
    public ManagerCourseManageTeacherListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseManagerTeacherListData.TeacherListBean teacherListBean) {

        String teacherName = teacherListBean.getTeacherName();
        // A null or empty name clears the caption, so a recycled row does not keep the text it
        // showed before.
        if (!TextUtils.isEmpty(teacherName)) {
            // If the name already contains "老师", only the course suffix is added. Otherwise "老师"
            // is inserted before the suffix, so the word never appears twice.
            if (teacherName.contains("老师")){
                helper.setText(R.id.tv_teacher_name, teacherListBean.getTeacherName() + " 的课程");
            } else {
                helper.setText(R.id.tv_teacher_name, teacherListBean.getTeacherName() + " 老师的课程");
            }
        } else {
            helper.setText(R.id.tv_teacher_name, "");
        }
        TextView tvMode = helper.getView(R.id.tv_mode);
        // Any course type other than exactly "线下" is treated as online. The type must be non-null,
        // because equals is called on it.
        int isOnline = teacherListBean.getCourseType().equals("线下") ? 0 : 1;
        if (isOnline == 0) {
            tvMode.setText("线下");
            tvMode.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_color));
            tvMode.setBackgroundResource(R.drawable.corner_offline);
        } else {
            tvMode.setText("线上");
            tvMode.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_text_dark_gray_color));
            tvMode.setBackgroundResource(R.drawable.corner_online);
        }
        FrameLayout flMore = helper.getView(R.id.fl_more);
        // The 12 here must match the palette length. Example: position 13 gives 13 % 12 = 1, which
        // selects "#56acfb".
        String color = background[helper.getAdapterPosition() % 12];
        flMore.setBackgroundColor(Color.parseColor(color));
    }
}
