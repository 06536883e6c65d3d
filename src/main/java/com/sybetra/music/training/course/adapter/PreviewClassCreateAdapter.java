/*
 * Shows each schedule entry of a preview class as a numbered row in a RecyclerView, with a swipe
 * menu to modify or delete the entry. Rows come from mScheduleListBeans, a copy of the bean's
 * schedule list. Delete removes the same index from both the copy and the bean's own list, so row
 * positions and the bean's list stay aligned. That alignment matters because modify hands the
 * whole bean and the row index to ModifyScheduleActivity. After a delete, a "toSetCourseNum"
 * String event is posted on EventBus so subscribers can react to the changed count.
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
import com.sybetra.music.training.course.activity.ModifyScheduleActivity;
import com.sybetra.music.training.course.bean.PreviewBackBean;
import com.sybetra.music.training.course.view.CommomDialog;
import com.sybetra.music.training.course.view.ComomListDialog;
import com.sybetra.music.training.course.view.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览创建班级
 */
public class PreviewClassCreateAdapter extends RecyclerView.Adapter<PreviewClassCreateAdapter.ClassScheduleHolderView> {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Rows are drawn from this copy, not from the bean's list directly; upData and clear change
     * only this copy.
     */
    private List<PreviewBackBean.PreviewClassInfoBean.ScheduleListBean> mScheduleListBeans = new ArrayList<>();
    /**
     * Sent whole to the modify screen together with a row index, so its schedule list must hold
     * entries in the same order as mScheduleListBeans.
     */
    private PreviewBackBean.PreviewClassInfoBean previewClassInfoBean;

    /**
     * The bean and its schedule list must be non-null, since the constructor copies the list's
     * entries at once.
     */
    public PreviewClassCreateAdapter(Context context, PreviewBackBean.PreviewClassInfoBean bean) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mScheduleListBeans.addAll(bean.getScheduleList());
        previewClassInfoBean = bean;

    }

    @NonNull
    @Override
    public ClassScheduleHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.class_schedule_item, parent, false);
        return new ClassScheduleHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassScheduleHolderView holder, final int position) {

        // Only a status-0 entry expands the swipe menu that holds modify and delete; for any other
        // status the tap calls setSwipeEnable(false) on the row instead.
        holder.mClass_iv_relative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScheduleListBeans.get(position).getCourseStatus() == 0) {//未开始
                    holder.mSwipe_refresh_layout.smoothExpand();
                } else {
                    holder.mSwipe_refresh_layout.setSwipeEnable(false);
                }
            }
        });
        holder.mIc_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The courseId is sent as a String, and the "update" extra marks this as an edit.
                // The position lets the receiving screen find the entry inside the passed bean's
                // schedule list.
                Intent intent = new Intent(mContext, ModifyScheduleActivity.class);
                intent.putExtra("courseId", String.valueOf(mScheduleListBeans.get(position).getCourseId()));
                intent.putExtra("previewClassInfoBean", previewClassInfoBean);
                intent.putExtra("position", position);
                intent.putExtra("update", "update");
                mContext.startActivity(intent);
            }
        });
        holder.mIc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed until the dialog's listener fires; closing the dialog any
                // other way leaves both lists untouched.
                final CommomDialog commomDialog = new CommomDialog(mContext, 2, false);
                commomDialog.show();
                commomDialog.setMsg("是否确认删除日程", true);
                commomDialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick() {
                        // The same index is removed from both lists so they keep matching.
                        // notifyDataSetChanged then rebinds every row, which renumbers them:
                        // deleting row 2 of 3 makes the old row 3 show "2".
                        mScheduleListBeans.remove(position);
                        previewClassInfoBean.getScheduleList().remove(position);
                        notifyDataSetChanged();
                        EventBus.getDefault().post("toSetCourseNum");
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Numbers are one-based, so position 0 shows "1".
        holder.mNum_txt.setText(String.valueOf(position + 1));
        // A null field is shown as empty text.
        if (mScheduleListBeans.get(position).getDate() != null) {
            holder.mMonth.setText(mScheduleListBeans.get(position).getDate());
        } else {
            holder.mMonth.setText("");
        }
        if (mScheduleListBeans.get(position).getCourseDate() != null) {
            holder.mTime.setText(mScheduleListBeans.get(position).getCourseDate());
        } else {
            holder.mTime.setText("");
        }
        if (mScheduleListBeans.get(position).getTeacherName() != null) {
            holder.mTeacher_name.setText(mScheduleListBeans.get(position).getTeacherName());
        } else {
            holder.mTeacher_name.setText("");
        }
        if (mScheduleListBeans.get(position).getStudentList() != null) {
            // The count is the size of the student list, e.g. three students give "3名学生".
            holder.mStu_num.setText(mScheduleListBeans.get(position).getStudentList().size() + "名学生");
        } else {
            holder.mStu_num.setText("");
        }
        // Statuses other than 0 or 1 show empty status text.
        if (mScheduleListBeans.get(position).getCourseStatus() == 0) {//未开始
            holder.mClass_status.setText("未开始");
        } else if (mScheduleListBeans.get(position).getCourseStatus() == 1) {//已结束
            holder.mClass_status.setText("已结束");
        } else {
            holder.mClass_status.setText("");
        }

        // Tapping the student count opens a dialog listing the names in student-list order.
        holder.mStu_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> dataLists = new ArrayList<>();
                // A null student list is treated as zero students, so the dialog opens with an
                // empty list.
                int size = mScheduleListBeans.get(position).getStudentList() == null
                        ? 0 : mScheduleListBeans.get(position).getStudentList().size();
                for (int i = 0; i < size; i++) {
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
     * Looks up the row's views once, when the holder is created, so binding only sets text and
     * listeners.
     */
    public class ClassScheduleHolderView extends RecyclerView.ViewHolder {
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
        private final SwipeMenuLayout mSwipe_refresh_layout;

        public ClassScheduleHolderView(View itemView) {
            super(itemView);
            mNum_txt = (TextView) itemView.findViewById(R.id.num_txt);
            mMonth = (TextView) itemView.findViewById(R.id.month);
            mTime = (TextView) itemView.findViewById(R.id.time);
            mTeacher_name = (TextView) itemView.findViewById(R.id.teacher_name);
            mStu_num = (TextView) itemView.findViewById(R.id.stu_num);
            mClass_status = (TextView) itemView.findViewById(R.id.class_status);
            mRelative_more = (RelativeLayout) itemView.findViewById(R.id.relative_more);
            mIc_modify = (LinearLayout) itemView.findViewById(R.id.ic_modify);
            mIc_delete = (LinearLayout) itemView.findViewById(R.id.ic_delete);
            mClass_iv_relative_more = (RelativeLayout) itemView.findViewById(R.id.class_iv_relative_more);
            mSwipe_refresh_layout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_refresh_layout);
        }
    }

    /**
     * Appends after the existing entries and leaves the bean untouched. It does not notify, so the
     * list redraws only after a later notify call; a null argument is ignored.
     */
    public void upData(List<PreviewBackBean.PreviewClassInfoBean.ScheduleListBean> dd) {
        if (dd != null) {
            mScheduleListBeans.addAll(dd);
        }
    }

    /**
     * Empties only the copy, without notifying and without touching the bean's list.
     */
    public void clear() {
        mScheduleListBeans.clear();
    }

    /**
     * Replaces both the bean and the copy, then redraws. This is the path that restores the
     * pairing between the two lists, e.g. after an edit screen returns a changed bean.
     */
    public void setBean(PreviewBackBean.PreviewClassInfoBean previewClassInfoBean) {
        this.previewClassInfoBean = previewClassInfoBean;
        mScheduleListBeans.clear();
        mScheduleListBeans.addAll(this.previewClassInfoBean.getScheduleList());
        notifyDataSetChanged();
    }

    public PreviewBackBean.PreviewClassInfoBean getBean() {
        return previewClassInfoBean;
    }
}
