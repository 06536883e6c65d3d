/*
 * Shows a list of plain student name strings in a RecyclerView, one row per string. Each row is
 * inflated from the manager_detail_item layout, and its studentName view gets the string at that
 * position. The list passed to the constructor is kept as the same object, so the row count and
 * texts follow its contents at each bind.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;

import java.util.List;

/**
 * 课程详情
 */
public class ManagerCourseTeacherAdapter extends RecyclerView.Adapter<ManagerCourseTeacherAdapter.ScheduleStuGridHolder>{

    /**
     * Built once from the constructor's context and reused for every row this adapter creates.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    List<String> studentLists;//学生信息

    public ManagerCourseTeacherAdapter(Context mContext, List<String> studentLists) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.studentLists = studentLists;
    }

    @NonNull
    @Override
    public ScheduleStuGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化viewholder
        View view = mInflater.inflate(R.layout.manager_detail_item, parent, false);
        ScheduleStuGridHolder holder = new ScheduleStuGridHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleStuGridHolder holder, int position) {
        // The position indexes the name list directly; it stays in range because getItemCount
        // reports that same list's size.
        holder.studentName.setText(studentLists.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the list must not be null, or this call throws.
        return studentLists.size();
    }

    public class ScheduleStuGridHolder extends RecyclerView.ViewHolder {
        private final TextView studentName;

        public ScheduleStuGridHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that binding only has to set text.
            studentName = (TextView) itemView.findViewById(R.id.studentName);
        }
    }

}
