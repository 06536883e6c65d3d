/*
 * Binds a list of course records into RecyclerView rows. Each row's status icon is chosen by
 * comparing the server's current time with the course's date and its start and end times, and row
 * taps go to a listener supplied by the caller. onCreateViewHolder inflates a row and makes the
 * adapter its click handler. onBindViewHolder fills the row and stores its position as the view
 * tag, and onClick reads that tag back to report which item was tapped.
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

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> implements View.OnClickListener{

    private Context context;

    /**
     * Starts as an empty list, so a null list passed to the constructor leaves getItemCount at
     * zero instead of failing.
     */
    private List<CourseInfo> list = new ArrayList<>();

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    /**
     * When a list is given, the caller's list object itself is kept rather than a copy, so later
     * changes to it show up once the adapter is notified.
     */
    public CourseAdapter(Context context, List<CourseInfo> list, OnRecyclerViewItemClickListener listener) {
        this.context = context;
        this.mOnRecyclerViewItemClickListener = listener;
        if (list != null){
            this.list = list;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_course_info, parent, false);
        // One adapter instance handles clicks for every row. The row is identified later through
        // the tag set in onBindViewHolder, not through this listener.
        view.setOnClickListener(this);//为itemview设置监听器
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseInfo entity = list.get(position);

        // The server time string is split by position: characters 0 to 9 are the date and
        // everything from index 11 on is the time, so index 10, the separator, is dropped. nowTime
        // must therefore be at least 11 characters long, or substring throws.
        String serviceDate = entity.getNowTime().substring(0, 10);
        String serviceTime = entity.getNowTime().substring(11, entity.getNowTime().length());
        // The date comparison picks the branch below. A result of 1 or -1 is decided by date
        // alone, and any other result falls through to comparing times within the day.
        int compareResult = DateUtils.compareDate(serviceDate, entity.getCurriculum_date());
        String classStartTime = entity.getCurriculum_start_time();
        String classEndTime = entity.getCurriculum_end_time();

        //设置默认icon颜色
        holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_completed));
        // The completed icon set just above stays whenever no branch overrides it, for example a
        // result of 1 with a complete flag other than "2" or "3". Setting it first also keeps a
        // recycled row from showing the previous row's icon.
        if (compareResult == 1){
            if ("2".equals(entity.getComplete_flag())){
                holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_completed));
            }else if ("3".equals(entity.getComplete_flag())){
                holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_unusual));
            }
        }else if (compareResult == -1){
            holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_original));
        }else{
            // Per the comments below, compareTime2 returns 1 when the server time is earlier than
            // the given class time and -1 when it is later. The start comparison is checked first,
            // and the end comparison matters only once the class has started.
            int compareStartTime = DateUtils.compareTime2(classStartTime, serviceTime);
            int compareEndTime = DateUtils.compareTime2(classEndTime, serviceTime);
            if (compareStartTime == 1){//服务器时间比课程开始时间早
                holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_original));
            }
            else if (compareStartTime == -1){//服务器时间比课程开始时间晚
                // Once the end time has passed, the flag decides: "3" gives the unusual icon, "2"
                // gives the completed one, and any other flag keeps the default completed icon.
                // Between start and end, the class shows as started.
                if (compareEndTime == -1){//服务器时间比课程结束时间晚
                    if ("3".equals(entity.getComplete_flag())){
                        holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_unusual));
                    }else if ("2".equals(entity.getComplete_flag())){
                        holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_completed));
                    }
                }else{
                    holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_start));
                }
            }
            else{//当服务器时间与课程开始时间相同时
                holder.startIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_course_start));
            }
        }
        //课程开始时间
        if (classStartTime != null && classStartTime.length() >= 5){
            // Only the first five characters are shown, so a value such as 09:30:00 displays as
            // 09:30. Null or shorter values get an empty string so a recycled row does not keep
            // old text.
            holder.startTime.setText(classStartTime.substring(0, 5));
        }else{
            holder.startTime.setText("");
        }
        //课程结束时间
        if (classEndTime != null && classEndTime.length() >= 5){
            holder.stopTime.setText(classEndTime.substring(0, 5));
        }else{
            holder.stopTime.setText("");
        }
        //课程名称
        holder.projectName.setText(entity.getClass_name());
        //机构名称
        holder.mechanismName.setText(entity.getMechanism_name());
        //老师或者学生名称
        holder.teacherName.setText("teacher".equals(LoginHelper.getInstance().getUserBean().getIdentity()) ? entity.getStudent_name() : entity.getTeacher_name());
        //为item中的视图元素设置tag
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 为item点击事件结合接口回调模式
     */
    @Override
    public void onClick(View view) {
        // The tag is the adapter position recorded at bind time. It is unboxed from Integer here
        // and passed along with the tapped row view.
        mOnRecyclerViewItemClickListener.onItemClickListener(view, (Integer) view.getTag());
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView startTime;
        TextView stopTime;
        TextView projectName;
        TextView mechanismName;
        TextView teacherName;//学生名字也放在此处

        ImageView startIcon;
        ImageView refreshIcon;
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
            spaceLine = itemView.findViewById(R.id.spaceline);
        }
    }
}
