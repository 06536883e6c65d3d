/*
 * Lists comments in a RecyclerView, inflating one row per bean and filling in the commenter name,
 * text and creation time. The list is held by reference, so the caller changes it and notifies the
 * adapter, and getItemCount reads its current size.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.ContentDetailCommentBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommentAllAdapter extends RecyclerView.Adapter<CommentAllAdapter.ViewHolder> {
    private Context context;
    private List<ContentDetailCommentBean.DataBean> list;
    /**
     * One formatter is reused for every bind. The pattern gives minute precision with no seconds.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CommentAllAdapter(Context context, List<ContentDetailCommentBean.DataBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_all_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        ContentDetailCommentBean.DataBean dataBean = list.get(position);
        holder.name1.setText(dataBean.getCommentName());
        holder.commenrtText1.setText(dataBean.getEvaluationContent());
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, and any other
        // type throws IllegalArgumentException.
        holder.time.setText(String.valueOf(simpleDateFormat.format(dataBean.getCreateTime())));


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three TextViews looked up once when the row is created, so binding does no view
     * searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name1;
        TextView time;

        TextView commenrtText1;


        public ViewHolder(View itemView) {
            super(itemView);

            name1 = itemView.findViewById(R.id.name1);
            time = itemView.findViewById(R.id.time);

            commenrtText1 = itemView.findViewById(R.id.commenrtText1);


        }
    }
}
