/*
 * Lists accompaniment-practice records, each showing the course name, teacher, student count and a
 * date and time split from one field. Tapping a row opens SparringDetailActivity with that record
 * passed as a Serializable extra.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.SparringDetailActivity;
import com.sybetra.music.training.course.bean.PeiLianRecordBean;

import java.io.Serializable;
import java.util.List;

public class SparringRecordingAdapter extends RecyclerView.Adapter<SparringRecordingAdapter.SparringRecordHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list itself, so changes the caller makes appear after the caller notifies.
     */
    private List<PeiLianRecordBean.OnlineCourseEntitiesBean> mList;

    public SparringRecordingAdapter(Context context, List<PeiLianRecordBean.OnlineCourseEntitiesBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list;
    }

    @NonNull
    @Override
    public SparringRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sparring_recording_item, parent, false);
        return new SparringRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SparringRecordHolder holder, final int position) {
        PeiLianRecordBean.OnlineCourseEntitiesBean bean=mList.get(position);
        holder.sparring_recording_item_class.setText(bean.getOnlineCourseName());
        holder.sparring_recording_item_teacher.setText(bean.getTeacherName());
        // Builds the count label, e.g. a count of 4 gives "4名学生".
        holder.sparring_recording_item_stu.setText(bean.getStudentCount()+"名学生");
        // The time field is split on spaces. The first piece fills the date view and the second
        // fills the time view, so "d t" shows "d" as the date and "t" as the time. Empty text
        // leaves both views with whatever they held before.
        if(!TextUtils.isEmpty(bean.getOnlineCourseTime())) {
            String [] timeArr=bean.getOnlineCourseTime().split(" ");
            holder.sparring_recording_item_time.setText(timeArr[1]);
            holder.sparring_recording_item_date.setText(timeArr[0]);
        }
        holder.sparring_recording_item_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,SparringDetailActivity.class);
                // The cast requires the record to implement Serializable; otherwise it throws
                // ClassCastException when tapped.
                intent.putExtra("peiLianBean",(Serializable)mList.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views once per holder, so binding only sets text and the click listener.
     */
    class SparringRecordHolder extends  RecyclerView.ViewHolder{
        LinearLayout sparring_recording_item_linear;
        TextView sparring_recording_item_class;
        TextView sparring_recording_item_teacher;
        TextView sparring_recording_item_stu;
        TextView sparring_recording_item_date;
        TextView sparring_recording_item_time;
        public SparringRecordHolder(View itemView) {
            super(itemView);
            sparring_recording_item_linear=(LinearLayout) itemView.findViewById(R.id.sparring_recording_item_linear);
            sparring_recording_item_class=(TextView) itemView.findViewById(R.id.sparring_recording_item_class);
            sparring_recording_item_teacher=(TextView) itemView.findViewById(R.id.sparring_recording_item_teacher);
            sparring_recording_item_stu=(TextView) itemView.findViewById(R.id.sparring_recording_item_stu);
            sparring_recording_item_date=(TextView) itemView.findViewById(R.id.sparring_recording_item_date);
            sparring_recording_item_time=(TextView) itemView.findViewById(R.id.sparring_recording_item_time);
        }
    }
}
