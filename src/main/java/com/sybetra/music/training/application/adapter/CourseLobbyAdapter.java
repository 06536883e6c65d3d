/*
 * Binds one scheduled class in a day's lobby list. It shows the teacher's avatar, drawn circular
 * through Glide, the teacher name, and a label built from the start time and class name. It also
 * fills a two-column seat grid, built by CourseSeatAdapter from the class and the user. The label
 * takes the app's base color when the class has at least one student and dark gray otherwise.
 * Touches on the seat grid are handed to the row view so the row still reacts to them.
 */
package com.sybetra.music.training.application.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.base.widget.CircleTransform;
import com.sybetra.music.training.login.bean.User;

public class CourseLobbyAdapter extends BaseQuickAdapter<CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean,BaseViewHolder>{
    final String identity;
    final String id;
    final User user;
    public CourseLobbyAdapter(int layoutResId, User user) {
        super(layoutResId);
        // The user must be non-null; String.valueOf turns a null identity into the text "null"
        // instead of throwing.
        identity = String.valueOf(user.getIdentity());
        id = user.getId();
        this.user = user;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean item) {
        ImageView view = helper.getView(R.id.iv_teacher_avatar);
        // The default avatar covers both the loading state and a failed or missing avatar URL.
        Glide.with(mContext).load(item.teacherAvatar)
                .transform(new CircleTransform(mContext))
                .placeholder(R.drawable.ic_vector_default_avatar)
                .error(R.drawable.ic_vector_default_avatar)
                .into(view);
        helper.setText(R.id.tv_teacher_name, item.teacherName);
        // getStartTime drops the seconds, so a startTime of "09:00:00" with className "A" gives
        // "09:00开A课".
        helper.setText(R.id.tv_course_time, item.getStartTime() + "开" + item.className + "课");
        if (item.studentList !=null && !item.studentList.isEmpty()){
            helper.setTextColor(R.id.tv_course_time, ContextCompat.getColor(mContext, R.color.app_base_color));
        } else {
            helper.setTextColor(R.id.tv_course_time, ContextCompat.getColor(mContext, R.color.app_base_text_dark_gray_color));
        }
        RecyclerView rvSeat = helper.getView(R.id.rv_seat);

        // A new seat adapter is built on every bind from the class item and the user.
        CourseSeatAdapter courseSeatAdapter = new CourseSeatAdapter(mContext, item, user);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvSeat.setLayoutManager(gridLayoutManager);
        rvSeat.setAdapter(courseSeatAdapter);

        // Forward touches on the seat grid to the item so the item itself still receives them
        rvSeat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The row's own result is returned, and it tells the grid whether the event was
                // consumed.
                return helper.itemView.onTouchEvent(motionEvent);
            }
        });
    }

}
