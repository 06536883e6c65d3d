/*
 * Binds one class row per ClassInfoEntity, showing its name, hour range and chosen student, and
 * stamps the signed-in teacher onto each item as it is bound.
 */
package com.sybetra.music.training.me.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.ClassInfoEntity;

public class ArrangeStudentAdapter extends BaseQuickAdapter<ClassInfoEntity, BaseViewHolder> {


    public ArrangeStudentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoEntity item) {

        helper.setText(R.id.tv_class_name, item.getClassName());
        // Appends ":00" to both values; for example, start 9 and end 11 show "9:00-11:00".
        helper.setText(R.id.tv_class_time, item.getCurriculumStartTime() + ":00" + "-" + item.getCurriculumEndTime() + ":00");
        // Taps on the student area go to the item-child click listener, not the row click.
        helper.addOnClickListener(R.id.ll_students);
        TextView tvStudents = helper.getView(R.id.tv_students);
        String studentName = item.getStudentName();
        // A null or empty name shows a prompt in the picker colour. Both branches set the colour
        // because rows are reused.
        if (TextUtils.isEmpty(studentName)) {
            tvStudents.setTextColor(tvStudents.getContext().getResources().getColor(R.color.picker_submit));
            tvStudents.setText("请选择你的学生");
        } else {
            tvStudents.setText(studentName);
            tvStudents.setTextColor(tvStudents.getContext().getResources().getColor(R.color.app_base_text_color));
        }
        User user = UserUtils.getUser(helper.itemView.getContext());
        String name = user.getName();
        String id = user.getId();
        // Runs on every bind, so only rows that have been bound carry the teacher. The user id
        // must be numeric text, or parseInt throws NumberFormatException.
        item.setTeacherName(name);
        item.setTeacherId(Integer.parseInt(id));
    }
}
