/*
 * Lists students as check boxes labelled with name and phone. The checked state is read from and
 * written back to each StudentSelectInfoBean in the list passed in, so the owner of that list sees
 * selections directly.
 */
package com.sybetra.music.training.me.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sybetra.music.training.me.activity.StudentSelectActivity;
import com.sybetra.music.training.me.bean.StudentSelectInfoBean;
import com.jimmy.common.util.DensityUtils;

import java.util.List;

/**
 * 选择学生列表: 每行一个可勾选的学生 (姓名 手机号), 勾选状态写回 bean.
 */
public class StudentChooseAdapter extends BaseAdapter {

    private final StudentSelectActivity mContext;
    private final List<StudentSelectInfoBean> mList;

    public StudentChooseAdapter(StudentSelectActivity context, List<StudentSelectInfoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StudentSelectInfoBean bean = mList.get(position);
        // convertView is not used, so every call creates a new CheckBox whose listener is bound to
        // this position's bean only.
        CheckBox checkBox = new CheckBox(mContext);
        // Converts 15 dp to pixels for the current screen density and applies it on all four
        // sides.
        int padding = DensityUtils.dp2px(mContext, 15);
        checkBox.setPadding(padding, padding, padding, padding);
        checkBox.setText(bean.getStudent_name() + "  " + bean.getStudent_phone());
        // Set before the listener is attached, so restoring the state does not trigger a
        // write-back.
        checkBox.setChecked(bean.getSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setSelected(isChecked);
            }
        });
        return checkBox;
    }
}
