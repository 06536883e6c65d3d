/*
 * Shows a student's course entries as rows, each giving the class name and the course name of one
 * entry. The adapter keeps the list it was given by reference, so RecyclerView reads its current
 * contents on every bind and count call. onCreateViewHolder inflates the have_course_item layout,
 * and the holder finds the two text views once, so binding only sets text.
 */
package com.sybetra.music.training.studentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;

import java.util.List;

public class AddCourseAdapter extends RecyclerView.Adapter<AddCourseAdapter.ClassScheduleHolderView> {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Row data. getItemCount returns its size, so the list must not be null.
     */
    private List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> mLists;


    public AddCourseAdapter(Context context, List<StudentManagermentBean.PageBean.ListBean.StudentCourseListBean> mList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLists = mList;
    }

    @NonNull
    @Override
    public ClassScheduleHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater .inflate(R.layout.have_course_item, parent, false);

        return new ClassScheduleHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassScheduleHolderView holder, int position) {
        holder.studentClass.setText(mLists.get(position).getClassName());
        holder.studentCourse.setText(mLists.get(position).getCourseName());

    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public class ClassScheduleHolderView extends RecyclerView.ViewHolder {
        private final TextView studentCourse,studentClass;

        public ClassScheduleHolderView(View itemView) {
            // Views are looked up once per holder and reused each time the row is rebound.
            super(itemView);
            studentCourse= (TextView) itemView.findViewById(R.id.studentCourse);
            studentClass= (TextView) itemView.findViewById(R.id.studentClass);
        }
    }
}
