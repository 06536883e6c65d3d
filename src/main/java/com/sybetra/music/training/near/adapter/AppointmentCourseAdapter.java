/*
 * Binds each MechanismCourseListBean into a checkable text cell. The checked state is read from
 * the bean, so selection lives in the data list and only shows once a row is rebound.
 */
package com.sybetra.music.training.near.adapter;

import android.view.Gravity;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.OrganizeDetailData;

public class AppointmentCourseAdapter extends BaseQuickAdapter<OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean, BaseViewHolder> {


    public AppointmentCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean item) {
        CheckedTextView textView = helper.getView(R.id.tv_course);
        // String.valueOf turns a null course name into the text "null" rather than throwing.
        textView.setText(String.valueOf(item.getCourseName()));
        textView.setChecked(item.getChecked());
        textView.setGravity(Gravity.CENTER);
    }
}
