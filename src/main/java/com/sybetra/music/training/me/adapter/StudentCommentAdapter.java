/*
 * Shows student course comments as an expandable list: each group is one single-entry map from a
 * class name to that class's comment records. Group rows show the class name with its school and
 * remaining hours, and child rows show one comment record each. Both row types are built from
 * whatever is the first key of a group's map, so getChildrenCount, getGroupView and getChildView
 * all read the same list for a given group position.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.hedgehog.ratingbar.RatingBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StudentCommentAdapter extends BaseExpandableListAdapter {
    /**
     * One map per group, read in list order; only the first key returned by each map's key
     * iterator is used, so any further keys in a map are never shown.
     */
    private List<HashMap<String, List<CommentInfo>>> mapList;
    private Context mContext;


    public StudentCommentAdapter(List<HashMap<String, List<CommentInfo>>> mapList, Context mContext) {
        this.mapList = mapList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return mapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the group's list the same way the view methods do; a group whose map has no
        // keys, or maps its key to null, reports zero children.
        HashMap<String, List<CommentInfo>> map = mapList.get(groupPosition);
        Iterator<String> iterator = map.keySet().iterator();
        List<CommentInfo> list = null;
        if (iterator.hasNext()) {
            String key = iterator.next();
            list = map.get(key);
        }
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        HashMap<String, List<CommentInfo>> map = mapList.get(groupPosition);
        Iterator<String> iterator = map.keySet().iterator();
        List<CommentInfo> list = null;
        if (iterator.hasNext()) {
            String key = iterator.next();
            list = map.get(key);
        }
        return list.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mapList.get(groupPosition);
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
        // A fresh row is inflated on each call and the passed convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.my_class_item_parent, parent, false);
        HashMap<String, List<CommentInfo>> classMap = mapList.get(groupPosition);
        Iterator<String> iterator = classMap.keySet().iterator();
        String className = null;
        String classCount = null;
        String mechanismName = null;
        // When the map is empty the row keeps its layout defaults; otherwise the first record of
        // the key's list must exist, because the count and school name are read from its entry at
        // index 0.
        if (iterator.hasNext()) {
            String key = iterator.next();
            classCount = classMap.get(key).get(0).getRemaining_residual();
            mechanismName = classMap.get(key).get(0).getMechanism_name();
            className = key;
            TextView tv_calss_name = (TextView) convertView.findViewById(R.id.tv_class_name);
            TextView tv_school_name = (TextView) convertView.findViewById(R.id.tv_school_name);
            TextView tv_left = (TextView) convertView.findViewById(R.id.tv_left);
            View headLine = convertView.findViewById(R.id.head_line);
            tv_calss_name.setText(String.valueOf(className));
            tv_left.setText(String.valueOf(classCount));
            tv_school_name.setText(String.valueOf(mechanismName));
            // The top separator is hidden on the first group so that no line is drawn above the
            // list's first header.
            if (groupPosition == 0) {
                headLine.setVisibility(View.GONE);
            } else {
                headLine.setVisibility(View.VISIBLE);
            }

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child row is inflated anew and a new ViewHolder is built each time, so the holder is
        // never cached on the view.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_student_comment, parent, false);
        HashMap<String, List<CommentInfo>> map = mapList.get(groupPosition);
        Iterator<String> iterator = map.keySet().iterator();
        List<CommentInfo> list = null;
        String key = "";
        CommentInfo entity = null;
        if (iterator.hasNext()) {
            key = iterator.next();
            list = map.get(key);
        }
        // childPosition indexes the list of the group's first key, which is the list
        // getChildrenCount measured, so positions stay in range for the same data.
        entity = list.get(childPosition);
        int positionChild = childPosition;
        ViewHolder holder = new ViewHolder(convertView);
        // A null or empty comment shows the resource hint text instead of text; a non-empty one is
        // shown after a fixed "评价：" label.
        if (entity.getComment() == null || "".equals(entity.getComment())) {
            holder.stringComment.setHint(mContext.getString(R.string.appraisal_info_teacher_unappraisal_text));
        } else {
            holder.stringComment.setText("评价：" + entity.getComment());
        }

        // Only the first child shows the top line, so it separates the group header from its child
        // rows.
        if (positionChild == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        holder.date.setText(entity.getCurriculum_date());
        holder.weekDay.setText(getWeek(entity.getWeekday()));
        holder.time.setText(entity.getCurriculum_start_time() + "-" + entity.getCurriculum_end_time());
        holder.courseName.setText(entity.getClass_name());
        // The remaining value is inserted into a resource format string, so the unit and wording
        // come from the string resources.
        holder.remainingResidual.setText(String.format(mContext.getResources().getString(R.string.course_info_remain_lesson_hour_data),entity.getRemaining_residual()));
        holder.mechanismName.setText(entity.getMechanism_name());
        holder.ratingBar.setStar(entity.getStar());

        // The bottom line is hidden (GONE) on the last child; for a group of 3 children, position
        // 2 equals 3 - 1, so only that row loses it.
        if (getChildrenCount(groupPosition) - 1 == positionChild) {
            holder.lineBottom.setVisibility(View.GONE);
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
    public String getWeek(String weekDay) {
        String weekday = null;

        // Maps the strings "0" to "6" onto weekday labels as written: "2" gives 周一 and so on to
        // "6" giving 周五, while "1" gives 周日 and "0" gives 周六; any other value, including null,
        // returns null.
        if ("6".equals(weekDay)) {
            weekday = "周五";
        } else if ("5".equals(weekDay)) {
            weekday = "周四";
        } else if ("4".equals(weekDay)) {
            weekday = "周三";
        } else if ("3".equals(weekDay)) {
            weekday = "周二";
        } else if ("2".equals(weekDay)) {
            weekday = "周一";
        } else if ("1".equals(weekDay)) {
            weekday = "周日";
        } else if ("0".equals(weekDay)) {
            weekday = "周六";
        }

        return weekday;
    }

    /**
     * Holds the child row's views, looked up once per inflated row by their resource ids.
     */
    class ViewHolder {

        TextView date;
        TextView weekDay;
        TextView courseName;
        RatingBar ratingBar;
        TextView remainingResidual;
        TextView mechanismName;
        TextView time;
        TextView stringComment;
        View line;
        View lineBottom;

        ViewHolder(View mView) {

            stringComment = (TextView) mView.findViewById(R.id.string_comment);
            date = (TextView) mView.findViewById(R.id.date);
            weekDay = (TextView) mView.findViewById(R.id.weekday);
            courseName = (TextView) mView.findViewById(R.id.course_name);
            ratingBar = (RatingBar) mView.findViewById(R.id.ratingbar);
            remainingResidual = (TextView) mView.findViewById(R.id.remaining_residual);
            mechanismName = (TextView) mView.findViewById(R.id.training_agency);
            time = (TextView) mView.findViewById(R.id.time);
            line = mView.findViewById(R.id.line);
            lineBottom = mView.findViewById(R.id.line_bottom);

        }


    }
}
