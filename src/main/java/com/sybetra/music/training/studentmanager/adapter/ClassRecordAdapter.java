/*
 * Lists a student's class records, one numbered row per record, showing teacher, date, time,
 * lesson deduction and attendance status. The constructor keeps the given list, and
 * onBindViewHolder reads the entry at the row position each time a row is shown. Every field is
 * reset or overwritten there so that a recycled row does not keep values from the record it held
 * before.
 */
package com.sybetra.music.training.studentmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.studentmanager.bean.CourseRecordBean;

import java.util.Calendar;
import java.util.List;

public class ClassRecordAdapter extends RecyclerView.Adapter<ClassRecordAdapter.ClassScheduleHolderView> {
    private final LayoutInflater mInflater;
    private Context mContext;
    private List<CourseRecordBean.ListClassRecordsEntityDOsBean> mlists;
    private int yearNow;//年
    private Calendar calendar;

    public ClassRecordAdapter(Context context, List<CourseRecordBean.ListClassRecordsEntityDOsBean> mlist) {

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mlists = mlist;
        calendar = Calendar.getInstance();
        yearNow = calendar.get(Calendar.YEAR);


    }
    @NonNull
    @Override
    public ClassScheduleHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater .inflate(R.layout.class_record_items, parent, false);
        return new ClassScheduleHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassScheduleHolderView holder, int position) {
        // The row number is the position plus one, turned into text: position 0 shows "1" and
        // position 9 shows "10".
        holder.mNum_txt.setText(position + 1 + "");
        // TextUtils.isEmpty is true for both null and empty names, and those show "--" instead.
        if (TextUtils.isEmpty(mlists.get(position).getTeacherName())) {
            holder.nameText.setText("--");
        } else {
            holder.nameText.setText(mlists.get(position).getTeacherName());
        }
        // Both views are cleared before the substring calls, so a failed parse does not leave the
        // previous record's date in a recycled row.
        holder.textDate.setText("");
        holder.timeText.setText("");
        try {
            // The date string is split by index: characters 0–4 go to the date view and 6–16 (11
            // characters) to the time view; index 5 is skipped. A null or shorter string throws,
            // is caught, and leaves the views it did not reach empty.
            holder.textDate.setText(mlists.get(position).getCourseDate().substring(0, 5));
            holder.timeText.setText(mlists.get(position).getCourseDate().substring(6, 17));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The status is cleared first because a status outside 0 to 6 reaches the default branch
        // and sets nothing.
        holder.courseStatus.setText("");
        // For the deduction text, a flag of 0 shows the not-deducted label. Any other flag shows
        // the plain deducted label when the lesson count is 0; otherwise the count goes inside the
        // text, so a count of 2 gives "已扣2课时".
        if (mlists.get(position).getDedFlag()==0) {
            holder.deductCourse.setText("未扣课");
        } else {
            if (mlists.get(position).getCountLesson()==0) {
                holder.deductCourse.setText("已扣课");
            } else {
                holder.deductCourse.setText("已扣" +
                        mlists.get(position).getCountLesson() + "课时");
            }
        }

        // Each status code sets both a label and a color: 0 is grey "--", 1, 3, 5 and 6 are blue,
        // 2 is red and 4 is green. Other codes keep the cleared text and whatever text color the
        // view already had.
        int status=mlists.get(position).getStudentClassStatus();
        switch (status) {
            case 0:
                holder.courseStatus.setText("--");
                holder.courseStatus.setTextColor(Color.parseColor("#747474"));
                break;

            case 1:
                holder.courseStatus.setText("未开课");
                holder.courseStatus.setTextColor(Color.parseColor("#3f94ff"));
                break;

            case 2:
                holder.courseStatus.setText("缺勤");
                holder.courseStatus.setTextColor(Color.parseColor("#ff5353"));
                break;

            case 3:
                holder.courseStatus.setText("正常上课");
                holder.courseStatus.setTextColor(Color.parseColor("#3f94ff"));
                break;

            case 4:
                holder.courseStatus.setText("补课");
                holder.courseStatus.setTextColor(Color.parseColor("#58c546"));
                break;

            case 5:
                holder.courseStatus.setText("临时扣课");
                holder.courseStatus.setTextColor(Color.parseColor("#3f94ff"));
                break;
            case 6:
                holder.courseStatus.setText("课时迁移");
                holder.courseStatus.setTextColor(Color.parseColor("#3f94ff"));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlists.size();
    }

    public class ClassScheduleHolderView extends RecyclerView.ViewHolder {
        /**
         * The text views are found once in the constructor and reused on every rebind.
         */
        private final TextView nameText, timeText,deductCourse,courseStatus, textDate,mNum_txt;

        public ClassScheduleHolderView(View itemView) {
            super(itemView);
            mNum_txt = (TextView) itemView.findViewById(R.id.num_txt);
            deductCourse = (TextView) itemView.findViewById(R.id.deductCourse);
            courseStatus = (TextView) itemView.findViewById(R.id.courseStatus);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            timeText = (TextView) itemView.findViewById(R.id.timeText);
            textDate = (TextView) itemView.findViewById(R.id.textDate);

        }
    }
}
