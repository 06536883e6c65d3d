/*
 * Shows one expandable group per StudentComment: the header holds the student's avatar and name,
 * and the single child is an EditText for that student's comment. Only taps on the arrow container
 * expand or collapse a group, through the NestedExpandaleListView given to the constructor, and
 * each tap is followed by a refresh so the arrow icon is redrawn; the list's own group clicks are
 * consumed. Each edit is trimmed and sent with its group position to the GetCommentInterface
 * listener. The adapter never stores the edit, so a re-inflated child shows it again only if the
 * listener writes it into the StudentComment.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.StudentComment;
import com.sybetra.music.training.course.defineview.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;

public class CourseAdjustmentAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Replaced by the constructor's list, which is kept by reference, so changes the caller makes
     * to it appear after notifyDataSetChanged.
     */
    private List<StudentComment> mList = new ArrayList<StudentComment>();
    private AbsenteeismClicknterface absenteeismClicknterface;
    private AttendanceClickInterface attendanceClickInterface;
    private GetCommentInterface getCommentInterface;
    /**
     * Used both to read expansion state for the arrow and to expand or collapse groups, so it
     * should be the list this adapter is attached to.
     */
    private NestedExpandaleListView mListView;

    public CourseAdjustmentAdapter(Context mContext, List<StudentComment> mList, NestedExpandaleListView mListView) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListView = mListView;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the comment editor.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getComment();
    }

    @Override
    public long getGroupId(int groupId) {
        // Ids are positions; hasStableIds is false, so the list does not rely on them across
        // changes.
        return groupId;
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header is inflated on every call, so nothing from a recycled view carries over.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.offline_comment_item, parent, false);
        ImageView comment_imag = (ImageView) convertView.findViewById(R.id.comment_imag);
        TextView comment_name = (TextView) convertView.findViewById(R.id.comment_name);
        ImageView imag_arrows = (ImageView) convertView.findViewById(R.id.expand_arror);
        View view_space = convertView.findViewById(R.id.view_space);
        LinearLayout arr_rel = (LinearLayout) convertView.findViewById(R.id.arr_rel);
        StudentComment comment = mList.get(groupPosition);
        comment_name.setText(mList.get(groupPosition).getStudent_name());
        if (mListView.isGroupExpanded(groupPosition)) {
            imag_arrows.setImageResource(R.drawable.ic_arrow_ups);
        } else {
            imag_arrows.setImageResource(R.drawable.ic_arrow_downs);
        }

        //头像
        Glide.with(mContext).load(comment.getHead_img()).asBitmap().placeholder(R.drawable.ic_student_haed)
                .error(R.drawable.ic_student_haed).into(comment_imag);

        // notifyDataSetChanged rebinds the headers so the arrow image follows the new state.
        arr_rel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListView.isGroupExpanded(groupPosition)) {
                    mListView.collapseGroup(groupPosition);
                    notifyDataSetChanged();
                } else {
                    mListView.expandGroup(groupPosition, true);
                    notifyDataSetChanged();
                }
            }
        });
        // Returning true consumes the list's own group clicks, so taps on the header outside the
        // arrow container leave the group unchanged; the listener is reinstalled each time a
        // header is bound.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()

        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int
                    groupPosition, long id)

            {
                return true;
            }
        });


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        convertView = LayoutInflater.from(mContext).inflate(R.layout.child_view, parent, false);
        final ChildHolder childHolder = new ChildHolder();
        childHolder.editText = (EditText) convertView.findViewById(R.id.editetxts);
        StudentComment s = mList.get(groupPosition);
        // TextUtils.isEmpty covers both null and "", leaving the field blank; the text is set
        // before the watcher is added so filling in an existing comment is not reported as an
        // edit.
        if (!TextUtils.isEmpty(s.getComment())) {
            childHolder.editText.setText(mList.get(groupPosition).getComment());
        }
        childHolder.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field after each change and trims it, so "  well done " is
                // reported as "well done"; with no listener set, the edit goes nowhere.
                String str = null;
                str = childHolder.editText.getText().toString().trim();
                if (getCommentInterface != null) {
                    getCommentInterface.getComments(groupPosition, str);
                }
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void absenteeismClick(AbsenteeismClicknterface absenteeismClicknterface) {
        this.absenteeismClicknterface = absenteeismClicknterface;
    }

    public void attendanceClick(AttendanceClickInterface attendanceClickInterface) {
        this.attendanceClickInterface = attendanceClickInterface;
    }

    public void getCommentInterface(GetCommentInterface getCommentInterface) {
        this.getCommentInterface = getCommentInterface;
    }

    public interface AbsenteeismClicknterface {
        void onclick(View v, int posotion);
    }

    public interface AttendanceClickInterface {
        void onclick(View v, int posotion);

    }

    /**
     * Receives the group position and the trimmed comment after each change.
     */
    public interface GetCommentInterface {
        void getComments(int position, String comment);
    }

    static class GroupHolder {
        ImageView imageView;
        TextView mSpaceText;
        LinearLayout relativeLayout;
        ImageView imag_arrows;
        View view_space;


    }

    static class ChildHolder {
        EditText editText;

    }

}
