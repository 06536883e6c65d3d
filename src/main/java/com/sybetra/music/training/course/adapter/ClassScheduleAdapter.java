/*
 * Shows a class timetable as rows numbered from 1, each with date, time, teacher, student count
 * and a status label, plus a swipe menu for changing or deleting that session. upData replaces the
 * whole list and redraws it. Changing opens ModifyScheduleActivity with the row's bean. Deleting
 * asks for confirmation and sends the bean as JSON through CourseClassModule; on success it shows
 * the server message and posts the string "toRefreshClass" to the default EventBus. Tapping the
 * student count lists the students' names in a dialog.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.activity.ModifyScheduleActivity;
import com.sybetra.music.training.course.bean.ClassCalendarInfo;
import com.sybetra.music.training.course.module.CourseClassModule;
import com.sybetra.music.training.course.view.CommomDialog;
import com.sybetra.music.training.course.view.ComomListDialog;
import com.sybetra.music.training.course.view.SwipeMenuLayout;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ClassScheduleAdapter extends RecyclerView.Adapter<ClassScheduleAdapter.ClassScheduleHolderView>{
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled, so the caller's list is
     * copied into it rather than shared.
     */
    private List<ClassCalendarInfo.DataBean.ScheduleListBean> mScheduleListBeans;
    public ClassScheduleAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mScheduleListBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public ClassScheduleHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.class_schedule_item,parent,false);
        ClassScheduleHolderView classScheduleHolderView = new ClassScheduleHolderView(view);
        return classScheduleHolderView;
    }

    @Override
    public void onBindViewHolder(@NonNull final ClassScheduleHolderView holder, final int position) {
        // Status 1 turns swiping off for that row. Every other status leaves swiping on, but the
        // more button below expands the menu only for status 0.
        if(mScheduleListBeans.get(position).getCourseStatus()==1){
            holder.mSwipe_refresh_layout.setSwipeEnable(false);
        }else {
            holder.mSwipe_refresh_layout.setSwipeEnable(true);
        }
        // Listeners are set again on every bind and capture this position. upData calls
        // notifyDataSetChanged, so rows are rebound after each replacement and the captured index
        // matches the new list.
        holder.mClass_iv_relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开侧滑菜单
                if(mScheduleListBeans.get(position).getCourseStatus()==0){ //课程进行还未开始，能操作侧滑
                  holder.mSwipe_refresh_layout.smoothExpand();
                }
            }
        });
        holder.mIc_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改日程
                Intent intent = new Intent(mContext, ModifyScheduleActivity.class);
                // The cast requires the bean class to implement Serializable; otherwise it throws
                // ClassCastException.
                intent.putExtra("classMessage",(Serializable)mScheduleListBeans.get(position));
                intent.putExtra("changeCourse","changeCourse");
                mContext.startActivity(intent);
            }
        });
        holder.mIc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除日程
                final CommomDialog commomDialog = new CommomDialog(mContext,2,false);
                commomDialog.show();
                commomDialog.setMsg("是否确认删除日程",true);
                commomDialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick() {
                        // The row's whole bean is serialized as the request body, so every field
                        // the bean carries is sent, not just an identifier.
                        Gson gson=new Gson();
                        String jsonStr = gson.toJson(mScheduleListBeans.get(position));
                        RequestBody body = RetrofitManager.getRequestBody(jsonStr);
                        CourseClassModule.toDeleteClass(mContext, body, new OnDataCallback<HttpResult>() {
                            @Override
                            public void onSuccessResult(HttpResult data) {
                               ToastUtils.showToast(mContext,data.getMsg());
                               // The dialog is closed only when the call succeeds.
                               commomDialog.dismiss();
                               EventBus.getDefault().post("toRefreshClass"); //刷新课表
                            }
                            @Override
                            public void onError(String errMsg) {

                            }
                        });
                    }
                });
            }
        });
        // Row numbers start at 1: position 0 shows "1".
        holder.mNum_txt.setText(String.valueOf(position+1));
        if(mScheduleListBeans.get(position).getDateTime()!=null){
            // Only the part before the first space is shown, so "A B" displays "A"; a value
            // without a space is shown whole.
            holder.mMonth.setText(mScheduleListBeans.get(position).getDateTime().split(" ")[0]);
        }else {
            holder.mMonth.setText("");
        }
        if(mScheduleListBeans.get(position).getCourseDate()!=null){
            holder.mTime.setText(mScheduleListBeans.get(position).getCourseDate());
        }else {
            holder.mTime.setText("");
        }
        if(mScheduleListBeans.get(position).getTeacherName()!=null){
            holder.mTeacher_name.setText(mScheduleListBeans.get(position).getTeacherName());
        }else {
            holder.mTeacher_name.setText("");
        }
        if(mScheduleListBeans.get(position).getStudentList()!=null){
            // The text is the list size plus a fixed suffix, so an empty list shows "0名学生", while
            // a null list shows nothing.
            holder.mStu_num.setText(mScheduleListBeans.get(position).getStudentList().size()+"名学生");
        }else {
            holder.mStu_num.setText("");
        }
        // Only statuses 0 and 1 get a label; any other value leaves the label empty.
        if(mScheduleListBeans.get(position).getCourseStatus()==0){ //未开始
            holder.mClass_status.setText("未开始");
        }else if(mScheduleListBeans.get(position).getCourseStatus()==1){
            holder.mClass_status.setText("已结束");
        }else {
            holder.mClass_status.setText("");
        }
        holder.mStu_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list opens no dialog; an empty list still opens one with no names.
                if(mScheduleListBeans.get(position).getStudentList()==null){
                    return;
                }
                List<String> dataLists = new ArrayList<>();
                int size = mScheduleListBeans.get(position).getStudentList().size();
                for (int i = 0; i <size ; i++) {
                    dataLists.add(mScheduleListBeans.get(position).getStudentList().get(i).getStudentName());
                }
                ComomListDialog comomListDialog = new ComomListDialog(mContext, dataLists);
                comomListDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mScheduleListBeans.size();
    }

    /**
     * A null argument is ignored and keeps the current rows; an empty list clears them.
     */
    public void upData(List<ClassCalendarInfo.DataBean.ScheduleListBean> scheduleList){
        if(scheduleList!=null ){
            mScheduleListBeans.clear();
            mScheduleListBeans.addAll(scheduleList);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the backing list is emptied. No notify call follows, so the RecyclerView keeps its rows
     * on screen until something else triggers a redraw, such as upData.
     */
    public void clear(){
        mScheduleListBeans.clear();
    }

    public class ClassScheduleHolderView extends RecyclerView.ViewHolder{
        private final TextView mNum_txt;
        private final TextView mMonth;
        private final TextView mTime;
        private final TextView mTeacher_name;
        private final TextView mStu_num;
        private final TextView mClass_status;
        private final RelativeLayout mRelative_more;
        private final LinearLayout mIc_modify;
        private final LinearLayout mIc_delete;
        private final RelativeLayout mClass_iv_relative_more;
        /**
         * Hosts the modify and delete actions; onBindViewHolder switches swiping on or off for
         * each row.
         */
        private final SwipeMenuLayout mSwipe_refresh_layout;

        public ClassScheduleHolderView(View itemView) {
            super(itemView);
            mNum_txt = itemView.findViewById(R.id.num_txt);
            mMonth = itemView.findViewById(R.id.month);
            mTime = itemView.findViewById(R.id.time);
            mTeacher_name = itemView.findViewById(R.id.teacher_name);
            mStu_num = itemView.findViewById(R.id.stu_num);
            mClass_status = itemView.findViewById(R.id.class_status);
            mRelative_more = itemView.findViewById(R.id.relative_more);
            mIc_modify = itemView.findViewById(R.id.ic_modify);
            mIc_delete = itemView.findViewById(R.id.ic_delete);
            mClass_iv_relative_more = itemView.findViewById(R.id.class_iv_relative_more);
            mSwipe_refresh_layout = itemView.findViewById(R.id.swipe_refresh_layout);
        }
    }
}
