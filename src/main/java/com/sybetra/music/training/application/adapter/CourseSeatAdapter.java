/*
 * Turns one lobby course into a seat grid for a RecyclerView; positions below the student count
 * show students, the rest show empty seats.
 */
package com.sybetra.music.training.application.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.base.widget.CircleTransform;
import com.sybetra.music.training.login.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Seats of one lobby course: studentAmount seats, the taken ones first with the student's avatar
 * and name, the user's own seat in the base color, the rest shown as free.
 */
public class CourseSeatAdapter extends RecyclerView.Adapter<CourseSeatAdapter.SeatHolder> {
    private final Context mContext;
    private final List<CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean.StudentBean> students;
    private final int seatCount;
    private final String userId;

    public CourseSeatAdapter(Context context, CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean course, User user) {
        mContext = context;
        // A null studentList is treated as empty, so every seat then shows as free.
        students = course.studentList == null ? new ArrayList<CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean.StudentBean>() : course.studentList;
        // The larger count wins: with studentAmount 4 and 2 students there are 4 items, positions
        // 2 and 3 empty; with studentAmount 3 and 5 students all 5 show, so nobody is dropped.
        seatCount = Math.max(course.studentAmount, students.size());
        userId = user.getId();
    }

    @NonNull
    @Override
    public SeatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeatHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_seat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeatHolder holder, int position) {
        if (position < students.size()) {
            CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean.StudentBean student = students.get(position);
            holder.tvName.setText(student.studentName);
            // studentId is turned into a string before comparing, so id 12 matches "12"; a null
            // userId never matches.
            boolean mine = String.valueOf(student.studentId).equals(userId);
            // Text color is set in both branches because holders are recycled and would keep the
            // previous seat's color.
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, mine ? R.color.app_base_color : R.color.app_base_text_color));
            Glide.with(mContext).load(student.studentAdvatar)
                    .transform(new CircleTransform(mContext))
                    .placeholder(R.drawable.ic_vector_default_avatar)
                    .error(R.drawable.ic_vector_default_avatar)
                    .into(holder.ivAvatar);
        } else {
            holder.tvName.setText("空座");
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_text_gray_color));
            // Clears any load still pending on the recycled view, so a late student avatar can't
            // replace the default image set next.
            Glide.clear(holder.ivAvatar);
            holder.ivAvatar.setImageResource(R.drawable.ic_vector_default_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return seatCount;
    }

    static class SeatHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;

        SeatHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
