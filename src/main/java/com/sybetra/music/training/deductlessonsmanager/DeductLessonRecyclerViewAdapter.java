/*
 * Inner list adapter for one group's deduction records. Each row shows course and class, teacher,
 * student count and deducted time. Tapping a row copies the record's fields into a MessageDataBean
 * and opens one of two screens. A record with a missing or zero class id opens the
 * temporary-deduction screen; any other record opens the course check-in screen. Each path sets
 * its own deduct-again flag. mStringList is a separate integer list that upData fills and clear
 * empties; binding and clicks never read it.
 */
package com.sybetra.music.training.deductlessonsmanager;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryDeduction;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeductLessonRecyclerViewAdapter extends RecyclerView.Adapter<DeductLessonRecyclerViewAdapter.ClassScheduleHolderView> {
    private Context mContext;
    private final LayoutInflater mInflater;
    private List<Integer> mStringList;
    private List<DeductRecordBean.DeductBean> mLists;


    public DeductLessonRecyclerViewAdapter(Context context, List<DeductRecordBean.DeductBean> mLists) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mStringList = new ArrayList<Integer>();
        // Kept by reference. The outer adapter builds a new instance for every bind, so this list
        // is never swapped afterwards.
        this.mLists = mLists;

    }

    @NonNull
    @Override
    public ClassScheduleHolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.deduction_course_rec_item, viewGroup, false);
        return new ClassScheduleHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassScheduleHolderView classScheduleHolderView, int position) {
        // Joins course and class with a hyphen. For example, course "Piano" and class "A1" give
        // "Piano-A1".
        classScheduleHolderView.tex1.setText(mLists.get(position).getCourseName() + "-" + mLists.get(position).getClassName());
        classScheduleHolderView.tex2.setText(mLists.get(position).getTeacherName());
        // A null student list counts as 0. For example, five student entries show "5人".
        classScheduleHolderView.tex3.setText((mLists.get(position).getStudentEntities() == null ? 0 : mLists.get(position).getStudentEntities().size()) + "人");
        classScheduleHolderView.tex4.setText(mLists.get(position).getDeductedTime());
        classScheduleHolderView.itemView.setTag(position);
        // A new listener is set on every bind. It captures the position that was bound, and each
        // tap reads the record at that position.
        classScheduleHolderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ManagerToDoMessageBean.MessageDataBean bean = new ManagerToDoMessageBean.MessageDataBean();
                // The bean's student count comes from getStudentCount, not from the size of the
                // student list shown in tex3.
                bean.setClassStudentCount(mLists.get(position).getStudentCount());
                bean.setClassId(String.valueOf(mLists.get(position).getClassId()));
                bean.setCourseDateTime(mLists.get(position).getCourseDateTime());
                bean.setCourseTime(mLists.get(position).getCourseTime());
                bean.setTeacherId(String.valueOf(mLists.get(position).getTeacherId()));
                bean.setMechanismId(String.valueOf(mLists.get(position).getMechanismId()));
                bean.setCourseId(mLists.get(position).getCourseId());
                bean.setCourseName(mLists.get(position).getCourseName());
                bean.setClassName(mLists.get(position).getClassName());
                bean.setTeacherName(mLists.get(position).getTeacherName());
                bean.setCourseStatus(mLists.get(position).getCourseStatus());
                bean.setRemark(mLists.get(position).getDeductCourseComment());
                bean.setCountLesson(mLists.get(position).getCountLesson());
                try {
                    // Takes the first 10 characters as the course date only when the value is
                    // longer than 10. For example, a 19-character value yields its first 10, and a
                    // value of 10 characters or fewer leaves courseDate unset. A null value throws
                    // inside the try, is printed, and also leaves courseDate unset.
                    if (mLists.get(position).getCourseDateTime().toString().length() > 10) {
                        bean.setCourseDate(mLists.get(position).getCourseDateTime().substring(0, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // A null or zero class id sends the record to the temporary-deduction screen.
                // There, the raw record also travels as STUDENT_MESSAGE next to the copied bean.
                if (mLists.get(position).getClassId() == null || mLists.get(position).getClassId() == 0) {
                    Intent intent = new Intent(mContext, ManagerTemporaryDeduction.class);
                    intent.putExtra("managerTemporaryDecuAgain", true);
                    intent.putExtra("DATA_KEY", bean);
                    intent.putExtra("STUDENT_MESSAGE", (Serializable) mLists.get(position));
                    mContext.startActivity(intent);
                } else {
                    // 从扣费记录中点击进入到课程签到再次扣费，
                    Intent intent = new Intent(mContext, ManagerCourseCheckInActivity.class);
                    intent.putExtra("DATA_KEY", bean);
                    // Marks this check-in as a repeat deduction. The temporary path uses
                    // managerTemporaryDecuAgain instead.
                    intent.putExtra("normalDecuAgain", true);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public void upData(List<Integer> dd) {
        // Null input is ignored. This only appends to mStringList and does not notify the adapter.
        if (dd != null) {
            mStringList.addAll(dd);
        }
    }

    public void clear() {
        mStringList.clear();
    }

    /**
     * Holds the four text views a row binds, looked up once when the row is inflated.
     */
    public class ClassScheduleHolderView extends RecyclerView.ViewHolder {
        private final TextView tex4;
        private final TextView tex3;
        private final TextView tex2;
        private final TextView tex1;

        public ClassScheduleHolderView(View itemView) {
            super(itemView);
            tex4 = itemView.findViewById(R.id.tex4);
            tex3 = itemView.findViewById(R.id.tex3);
            tex2 = itemView.findViewById(R.id.tex2);
            tex1 = itemView.findViewById(R.id.tex1);


        }
    }


}
