/*
 * Shows a teacher's courses as an expandable list grouped by key. The mapKeyList gives the group
 * order, and listMap gives each key's course list. Group rows show the key as the school name and
 * a number from the first course; child rows show one course with its date, weekday, time, class
 * name and students. Every method turns a group position into a course list by the same two-step
 * lookup, key by position and then list by key.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.TeacherCourseInfo;

import java.util.List;
import java.util.Map;

/**
 * 讲课评价
 *
 */

public class TeacherCommentAdapter extends BaseExpandableListAdapter {
    /**
     * Sets group order and count; each entry should be a key of listMap, and a key absent from it
     * behaves as an empty group in getChildrenCount.
     */
    private List<String> mapKeyList;
    private Map<String, List<TeacherCourseInfo.TeacherCourseBean>> listMap;
    private Context mContext;

    public TeacherCommentAdapter(List<String> mapKeyList, Map<String, List<TeacherCourseInfo.TeacherCourseBean>> listMap, Context mContext) {

        this.listMap = listMap;
        this.mapKeyList = mapKeyList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return mapKeyList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String key = mapKeyList.get(groupPosition);
        List<TeacherCourseInfo.TeacherCourseBean> entityList = listMap.get(key);
        return entityList != null ? entityList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the whole course list for the group, or null when its key has no entry.
        return listMap.get(mapKeyList.get(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listMap.get(mapKeyList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; the passed convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.teacher_class_item_parent, parent, false);
        String key = mapKeyList.get(groupPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_school_name);
        tvName.setText(String.valueOf(key));
        List<TeacherCourseInfo.TeacherCourseBean> listEntity = listMap.get(key);
        if (listEntity != null && !listEntity.isEmpty()) {
            TextView tvLeft = (TextView) convertView.findViewById(R.id.tv_left);
            // The right-hand count shows the first course's complete_flag value, and it is set
            // only when the list is non-empty; otherwise the layout default stays.
            int num = listEntity.get(0).getComplete_flag();
            tvLeft.setText(num + "");
        }

        View headLine = convertView.findViewById(R.id.head_line);

        // The top separator is hidden on the first group so that no line sits above the first
        // header.
        if (groupPosition == 0) {
            headLine.setVisibility(View.GONE);
        } else {
            headLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_class_info, parent, false);
        String key = mapKeyList.get(groupPosition);
        // The view assumes the key maps to a list; getChildrenCount reports zero for a missing
        // key, so this is reached only for groups that have courses.
        TeacherCourseInfo.TeacherCourseBean entity = listMap.get(key).get(childPosition);
        ViewHolder holder = new ViewHolder(convertView);
        // Only the first child shows the line that separates it from the group header.
        if (childPosition == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        holder.date.setText(String.valueOf(entity.getCurriculum_date()));
        // The weekday is converted to a string first, so any value reaches getWeek as text, for
        // example 3 becomes "3" and gives 周二.
        holder.weekday.setText(getWeek(String.valueOf(entity.getWeekday())));
        holder.time.setText(String.valueOf(entity.getCurriculum_start_time() + "-" + entity.getCurriculum_end_time()));
        holder.courseName.setText(String.valueOf(entity.getClass_name()));
        holder.tvStudentNames.setText(String.valueOf(entity.getStudent_name()));

        // The last child hides its bottom line with INVISIBLE, which keeps the line's space in the
        // layout, unlike GONE.
        if (getChildrenCount(groupPosition) - 1 == childPosition) {
            holder.lineBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 获取星期几
     */
    private String getWeek(String weekDay) {
        String weekday = null;
        // The labels match StudentCommentAdapter.getWeek: "2" to "6" give 周一 to 周五, "1" gives 周日
        // and "0" gives 周六; any other string leaves the result null.
        switch (weekDay) {
            case "6":
                weekday = "周五";
                break;
            case "5":
                weekday = "周四";
                break;
            case "4":
                weekday = "周三";
                break;
            case "3":
                weekday = "周二";
                break;
            case "2":
                weekday = "周一";
                break;
            case "1":
                weekday = "周日";
                break;
            case "0":
                weekday = "周六";
                break;
        }
        return weekday;
    }

    /**
     * Caches the child row's views for one bind; a new holder is built for every inflated row.
     */
    class ViewHolder {
        private View line;
        private TextView date;
        private TextView weekday;
        private TextView time;
        private TextView courseName;
        private TextView tvStudentNames;
        private View lineBottom;

        ViewHolder(View view) {

            line = view.findViewById(R.id.line);
            date = (TextView) view.findViewById(R.id.date);
            weekday = (TextView) view.findViewById(R.id.weekday);
            time = (TextView) view.findViewById(R.id.time);
            courseName = (TextView) view.findViewById(R.id.course_name);
            tvStudentNames = (TextView) view.findViewById(R.id.tv_student_names);
            lineBottom = view.findViewById(R.id.line_bottom);

        }
    }
}
