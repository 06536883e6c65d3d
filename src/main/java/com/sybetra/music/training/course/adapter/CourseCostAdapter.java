/*
 * Binds each sign-in type entry to a row showing the student's name beside an avatar. The avatar
 * is always the bundled icon drawable cropped to a circle by GlideCircleTransform, not a
 * per-student image.
 */
package com.sybetra.music.training.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;

public class CourseCostAdapter extends BaseQuickAdapter<StudentCheckInStatusData.SignInTypeListBean, BaseViewHolder> {


    public CourseCostAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentCheckInStatusData.SignInTypeListBean signInTypeListBean) {

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // Glide loads the drawable resource into iv_avatar, so the circular crop comes from the
        // transform rather than from the layout.
        Glide.with(mContext)
                .load(R.drawable.icon)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(iv_avatar);

        helper.setText(R.id.tv_student_name, signInTypeListBean.getStudentName());


    }

}
