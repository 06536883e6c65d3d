/*
 * Fills a grid with one cell per student, each showing the same default avatar cut to a circle and
 * the student's name.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;

import java.util.List;

public class ScheduleStuGridAdapter extends RecyclerView.Adapter<ScheduleStuGridAdapter.ScheduleStuGridHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, so entries the caller adds or removes show up after the
     * caller notifies the adapter.
     */
    List<ManagerTemporaryStudentBean.StudentBean> studentLists;

    public ScheduleStuGridAdapter(Context context, List<ManagerTemporaryStudentBean.StudentBean> studentList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        studentLists = studentList;
    }

    @NonNull
    @Override
    public ScheduleStuGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.schedule_stu_grid_item, parent, false);
        return new ScheduleStuGridHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleStuGridHolder holder, int position) {
        // Every cell loads the same bundled drawable, whatever the student, transformed by
        // GlideCircleTransform.
        Glide.with(mContext).load(R.drawable.pic_myhead).bitmapTransform(new GlideCircleTransform(mContext)).into(holder.mStu_icon);
        holder.mStu_name.setText(studentLists.get(position).getStudentName());
    }

    @Override
    public int getItemCount() {
        return studentLists.size();
    }

    public class ScheduleStuGridHolder extends RecyclerView.ViewHolder {
        private final ImageView mStu_icon;
        private final TextView mStu_name;

        public ScheduleStuGridHolder(View itemView) {
            super(itemView);
            mStu_icon = (ImageView) itemView.findViewById(R.id.stu_icon);
            mStu_name = (TextView) itemView.findViewById(R.id.stu_name);
        }
    }
}
