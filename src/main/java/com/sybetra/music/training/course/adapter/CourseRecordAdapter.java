/*
 * Binds each class record to a timeline row: date, weekday and class time on one line, the student
 * count with a details prompt, a finished tag, and a dot and colors that differ for finished
 * classes. Tapping a row opens a ManagerDetailMessageDialog listing that record's student names.
 */
package com.sybetra.music.training.course.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.StringUtils;
import com.sybetra.music.training.course.bean.CourseRecordData;
import com.sybetra.music.training.course.view.ManagerDetailMessageDialog;

public class CourseRecordAdapter extends BaseQuickAdapter<CourseRecordData.ClassRecordListBean, BaseViewHolder> {

    public CourseRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseRecordData.ClassRecordListBean classRecordListBean) {

        TextView tv_date = helper.getView(R.id.tv_date);
        tv_date.setText(StringUtils.valueOf(classRecordListBean.getDate()));
        // Each part goes through StringUtils.valueOf before the parts are joined with single
        // spaces into one text.
        tv_date.append(" " + StringUtils.valueOf(classRecordListBean.getWeek()));
        tv_date.append(" " + StringUtils.valueOf(classRecordListBean.getClassTime()));
        helper.setText(R.id.tv_teacher_name, classRecordListBean.getStudentSum() + "人[查看详情]");
        // setGone with true shows tv_finished and with false removes it from layout, so the tag
        // appears only when classStatus is 1.
        helper.setGone(R.id.tv_finished, classRecordListBean.getClassStatus() == 1 ? true : false);
        // The divider is hidden only on the row whose layout position equals the last data index,
        // so the timeline line stops at the final record.
        helper.setVisible(R.id.view_line, helper.getLayoutPosition() != getData().size() - 1 ? true : false);

        // The listener captures this row's bean, so each row's dialog shows its own student names.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerDetailMessageDialog managerDetailMessageDialog = new ManagerDetailMessageDialog(mContext, classRecordListBean.getStudentNames());
                managerDetailMessageDialog.show();
            }
        });

        // Status 1 is the finished case, with gray text and the plain dot; any other status uses
        // the highlighted color and the selected dot.
        if (classRecordListBean.getClassStatus() == 1) {    //完成
            helper.setTextColor(R.id.tv_teacher_name, ContextCompat.getColor(mContext, R.color.app_base_text_gray_color));

            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.app_base_text_gray_color));

            helper.setBackgroundRes(R.id.iv_dot, R.drawable.viewpager_dot);

        } else {        //未完成
            helper.setTextColor(R.id.tv_teacher_name, ContextCompat.getColor(mContext, R.color.app_manager_base_color));

            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.app_base_text_dark_gray_color));
            helper.setBackgroundRes(R.id.iv_dot, R.drawable.viewpager_dot_slct);
        }


    }
}
