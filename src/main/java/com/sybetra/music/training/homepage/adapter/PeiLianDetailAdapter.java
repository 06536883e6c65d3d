/*
 * Binds each student of an online course record into a row, always showing the same pic_myhead
 * drawable as the avatar next to the student's name from the item; no per-student image is loaded.
 */
package com.sybetra.music.training.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.PeiLianRecordBean;

public class PeiLianDetailAdapter extends BaseQuickAdapter<PeiLianRecordBean.OnlineCourseEntitiesBean.OnlineCourseStudentListBean, BaseViewHolder> {
    public PeiLianDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,PeiLianRecordBean.OnlineCourseEntitiesBean.OnlineCourseStudentListBean item) {
        helper.setImageResource(R.id.sparring_stu_icon1,R.drawable.pic_myhead);
        helper.setText(R.id.sparring_stu_name1,item.getOnlineStudentName());
    }
}
