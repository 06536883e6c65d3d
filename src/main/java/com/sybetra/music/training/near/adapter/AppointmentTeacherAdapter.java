/*
 * Shows each teacher as an avatar and a name. The avatar switches between a selected and an
 * unselected picture according to the bean's checked flag, which the adapter only reads.
 */
package com.sybetra.music.training.near.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.TeacherListData;

public class AppointmentTeacherAdapter extends BaseQuickAdapter<TeacherListData.MechanismTeacherListBean, BaseViewHolder> {


    public AppointmentTeacherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListData.MechanismTeacherListBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // Both branches set an image, so a recycled row never keeps the previous teacher's avatar
        // state.
        if (item.getChecked()) {
            imageView.setImageResource(R.drawable.pic_teacher_selected_1);
        } else {
            imageView.setImageResource(R.drawable.pic_teacher_1);
        }
        helper.setText(R.id.tv_name, item.getTeacherName());
    }
}
