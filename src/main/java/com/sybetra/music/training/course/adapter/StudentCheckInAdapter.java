/*
 * Builds one attendance row per student: a round default avatar, the student name and a status
 * label. The label's text and color come from one of two codes on the bean. Which code is used
 * depends on the mode string given to the constructor, and that choice holds for every row the
 * adapter binds.
 */
package com.sybetra.music.training.course.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.widget.CircleTransform;
import com.sybetra.music.training.course.bean.StudentDeductStatusBean;

/**
 * Description:学生考勤列表 adapter
 */

public class StudentCheckInAdapter extends BaseQuickAdapter<StudentDeductStatusBean.StudentEntitiesBean,BaseViewHolder>{

    /**
     * Mode switch read on each bind: TextUtils.isEmpty treats null and "" alike and selects
     * sign-in status mode. Any other text selects course status mode.
     */
    private String isFromComment;


    public StudentCheckInAdapter(int layoutResId,String isFromComment) {
        super(layoutResId);
        this.isFromComment=isFromComment;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDeductStatusBean.StudentEntitiesBean signInTypeListBean) {
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            // Every row shows the same placeholder/error drawable through CircleTransform; no bean
            // field feeds the avatar.
            Glide.with(mContext)
                    .load("")
                    .placeholder(R.drawable.ic_vector_default_avatar)
                    .error(R.drawable.ic_vector_default_avatar)
                    .transform(new CircleTransform(mContext))
                    .into(ivAvatar);
            if (signInTypeListBean.getCramType()==2) {
                helper.setText(R.id.tv_student_name, signInTypeListBean.getStudentName());
            } else {
                helper.setText(R.id.tv_student_name, signInTypeListBean.getStudentName());
            }
            TextView tvStatus = helper.getView(R.id.tv_status);
            int signType = signInTypeListBean.getSignType(); // 1 已签到  2 未签到  3缺勤
            if (TextUtils.isEmpty(isFromComment)) {
                // Code 3 is handled by its own if, and the if/else-if chain that follows matches
                // only 1 or 2, so an absent row keeps "缺勤" with color #ffff0000. A code outside 1
                // to 3 sets nothing, so the recycled view keeps its previous text and color.
                if (signType == 3) {
                    tvStatus.setText("缺勤");
                    tvStatus.setTextColor(Color.parseColor("#ffff0000"));
                }
                if (signType == 1) {
                    tvStatus.setText("已签到");
                    tvStatus.setTextColor(Color.parseColor("#3f94ff"));
                } else if (signType ==2) {
                    tvStatus.setText("未签到");
                    tvStatus.setTextColor(Color.parseColor("#3f94ff"));
                }
            } else {
                // 1正常上课 2补课 3缺勤
                int cramType=signInTypeListBean.getStudentCourseStatus();
                // In comment mode the code is getStudentCourseStatus, not getSignType. For
                // example, 2 shows "补课" in #3f94ff and 3 shows "缺勤" in #ffff0000. Other values
                // leave the label as it was.
                switch (cramType) {
                    case 1:
                        tvStatus.setText("正常上课");
                        tvStatus.setTextColor(Color.parseColor("#3f94ff"));
                        break;
                    case 2:
                        tvStatus.setText("补课");
                        tvStatus.setTextColor(Color.parseColor("#3f94ff"));
                        break;
                    case 3:
                        tvStatus.setText("缺勤");
                        tvStatus.setTextColor(Color.parseColor("#ffff0000"));
                        break;

                }


            }


    }
}
