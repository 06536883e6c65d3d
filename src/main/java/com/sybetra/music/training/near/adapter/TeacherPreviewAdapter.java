/*
 * Shows each teacher of a list as one avatar image, loaded by Glide into the row's iv view using
 * the base adapter's context.
 */
package com.sybetra.music.training.near.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.TeacherListData;

/**
 * Rows carry only the avatar; the teacher's name and the bean's other fields are not bound here.
 */
public class TeacherPreviewAdapter extends BaseQuickAdapter<TeacherListData.MechanismTeacherListBean,BaseViewHolder> {


    public TeacherPreviewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListData.MechanismTeacherListBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        String teacherAvatar = item.getTeacherAvatar();
        // A null or empty avatar URL loads a null model, which cancels any pending load and
        // clears the recycled image view.
        if(!TextUtils.isEmpty(teacherAvatar)){
            Glide.with(mContext)
                    .load(teacherAvatar)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(imageView);
        }
    }


}
