/*
 * Shows students as rows built from the item_app_menu layout, each with the student's name and a
 * round head picture. The row count and names come from the
 * ManagerTemporaryStudentBean.StudentBean list given to the constructor, kept as the same object.
 * Each bind sets the name text and starts a Glide load into the image view.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪练学生
 */
public class PeiLianSelectStudentAdapter extends RecyclerView.Adapter<PeiLianSelectStudentAdapter.ScheduleStuGridHolder>{

    private LayoutInflater mInflater;
    private List<String> stuDatas;
    private Context mContext;
    /**
     * Student beans whose getStudentName fills each row's text; its size is the row count.
     */
    List<ManagerTemporaryStudentBean.StudentBean> mlist;//学生信息

    public PeiLianSelectStudentAdapter(Context mContext,List<ManagerTemporaryStudentBean.StudentBean> mlist) {
        this.mContext = mContext;
        stuDatas =new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        this.mlist=mlist;
    }

    @NonNull
    @Override
    public ScheduleStuGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化viewholder
        View view = mInflater.inflate(R.layout.item_app_menu, parent, false);
        ScheduleStuGridHolder holder = new ScheduleStuGridHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleStuGridHolder holder, int position) {
        // Position indexes the student list directly, which stays in range because getItemCount
        // reports that list's size.
        holder.tv.setText(mlist.get(position).getStudentName());
        // Every row loads the same bundled pic_myhead drawable rather than a per-student image,
        // and GlideCircleTransform crops it round through Glide's bitmapTransform.
        Glide.with(mContext).load(R.drawable.pic_myhead).bitmapTransform(new GlideCircleTransform(mContext)).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; a null list throws here.
        return mlist.size();
    }

    public class ScheduleStuGridHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final TextView tv;

        public ScheduleStuGridHolder(View itemView) {
            super(itemView);
            // The iv and tv views are found once per holder, so binding only sets text and starts
            // the image load.
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

}
