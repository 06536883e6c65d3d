/*
 * Shows one row per student with a rating bar and a comment field, seeded from each CommentInfo.
 * The teacher's edits are stored in two public maps keyed by row position, not in the beans. When
 * getView rebuilds a row it prefers the map's value over the bean's, so a caller reads the maps to
 * collect the changes.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.CommentInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 老师评价学生: 每行一个学生的星级与评语; 老师改过的星级与评语按行号记在 startCommentMap / commentMap.
 */
public class SubmitCommentAdapter extends BaseAdapter {

    /**
     * Maps row position to star count. The rating is cut to an int, so 3.5 stars is stored as 3.
     */
    public HashMap<Integer, Integer> startCommentMap = new HashMap<>();
    /**
     * Maps row position to comment text; it holds only rows whose text changed after binding.
     */
    public HashMap<Integer, String> commentMap = new HashMap<>();
    private final Context mContext;
    private final List<CommentInfo> mList;

    public SubmitCommentAdapter(Context context, List<CommentInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the maps are what keep edits when a row scrolls
        // away and back.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.commit_comment_activity, parent, false);
        CommentInfo entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_student_name)).setText(entity.getStudent_name());
        RatingBar ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
        Integer star = startCommentMap.get(position);
        // For example, a bean with 4 stars that the teacher changed to 2 shows 2 when the row is
        // rebuilt.
        ratingBar.setRating(star != null ? star : entity.getStar());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Fires only for changes made after binding, because setRating ran before this
                // listener was set.
                startCommentMap.put(position, (int) rating);
            }
        });
        EditText etComment = (EditText) convertView.findViewById(R.id.et_comment);
        String comment = commentMap.get(position);
        // Set before the watcher is added, so filling the field does not copy the bean's comment
        // into commentMap.
        etComment.setText(comment != null ? comment : entity.getComment());
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full text after each change, keyed by this row's position.
                commentMap.put(position, s.toString());
            }
        });
        return convertView;
    }
}
