/*
 * Binds a list of CourseInfo entries to rows of item_layout_course_info in a RecyclerView and
 * reports row taps. The adapter itself is the click listener of every inflated row.
 * onBindViewHolder stores the row position as the view tag, and onClick reads that tag back and
 * passes the view and position to the listener given in the constructor. The list is held by
 * reference, so changes the caller makes to it show up after the adapter is notified. Which name
 * appears on each row depends on the logged-in identity from LoginHelper.
 */
package com.sybetra.music.training.course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.login.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程的适配器
 */

public class CourseOfflineAdapter extends RecyclerView.Adapter<CourseOfflineAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<CourseInfo> list = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    public CourseOfflineAdapter(Context context, List<CourseInfo> list,
                                OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.context = context;
        mOnRecyclerViewItemClickListener=onRecyclerViewItemClickListener;
        // A null list keeps the empty default, so getItemCount returns 0 instead of failing.
        if (null != list) {
            this.list = list;
        }
    }

    @Override
    public CourseOfflineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_course_info, parent, false);
        // Set once per created view. The same listener serves all rows, which are told apart by
        // their tag.
        view.setOnClickListener(this);
        return new CourseOfflineAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseOfflineAdapter.ViewHolder holder, int position) {
        CourseInfo entity = list.get(position);
        // nowTime must be at least ten characters long, or substring throws
        // StringIndexOutOfBoundsException.
        String serviceDate = entity.getNowTime().substring(0,10);
        entity.getNowTime().substring(11,entity.getNowTime().length());

        DateUtils.compareDate(serviceDate,entity.getCurriculum_date());

        String classStartTime=entity.getCurriculum_start_time();
        String classEndTime=entity.getCurriculum_end_time();
            // Every row gets the same start icon drawable.
            holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_linedown));
            // Only the first five characters are shown, e.g. "09:30:00" shows "09:30". Null or
            // shorter values clear the text.
            if (classStartTime!=null&&classStartTime.length()>=5){
                holder.startTime.setText(classStartTime.substring(0,5));
            }else{
                holder.startTime.setText("");
            }
            // The end time follows the same five-character rule as the start time.
            if (classEndTime!=null&&classEndTime.length()>=5){
                holder.stopTime.setText(classEndTime.substring(0,5));
            }else{
                holder.stopTime.setText("");
            }
        holder.projectName.setText(entity.getClass_name());
        holder.mechanismName.setText(entity.getMechanism_name());
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift when the count drops to zero.
            if (entity.getNewMessageNum()>0){
                holder.red_contral.setVisibility(View.VISIBLE);
            }else{
                holder.red_contral.setVisibility(View.INVISIBLE);
            }
        //老师端显示学生名，学生端显示老师名
        if("teacher".equals(LoginHelper.getInstance().getUserBean().getIdentity())){
            holder.teacherName.setText(entity.getStudent_name());
        }else{
            holder.teacherName.setText(entity.getTeacher_name());
        }

        // The tag holds the position at bind time. onClick casts it back to int, so the tag must
        // be an Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Reports the position stored at bind time, not the adapter's current position for this
        // view.
        mOnRecyclerViewItemClickListener.onItemClickListener(v, (int) v.getTag());
    }

    /**
     * Looks up each row's views once, so binding a recycled row does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView startTime;
        TextView stopTime;
        TextView projectName;
        TextView teacherName;
        ImageView startIcon;
        TextView mechanismName;
        ImageView red_contral,refreshIcon;
        TextView messageNum;
        View spaceLine;
        ViewHolder(View itemView) {
            super(itemView);
            startTime = (TextView) itemView.findViewById(R.id.startTime);
            stopTime = (TextView) itemView.findViewById(R.id.stopTime);
            projectName = (TextView) itemView.findViewById(R.id.project_name);
            mechanismName = (TextView) itemView.findViewById(R.id.mechanism_name);
            teacherName = (TextView) itemView.findViewById(R.id.teacher_name);
            startIcon = (ImageView) itemView.findViewById(R.id.startIcon);
            refreshIcon = (ImageView) itemView.findViewById(R.id.refreshIcon);
            red_contral = (ImageView) itemView.findViewById(R.id.red_contral);

            spaceLine = itemView.findViewById(R.id.spaceline);
        }
    }
}
