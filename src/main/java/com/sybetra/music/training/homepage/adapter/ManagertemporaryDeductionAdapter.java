/*
 * Shows the chosen students as simple items, each with the student's name and the same circular
 * default icon. The adapter shows the list it was given and has no click handling or selection
 * state.
 */
package com.sybetra.music.training.homepage.adapter;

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

import java.util.List;

/**
 * It only reads the list passed to the constructor, so changes made by the caller appear after the
 * usual RecyclerView notify calls.
 */
public class ManagertemporaryDeductionAdapter extends RecyclerView.Adapter<ManagertemporaryDeductionAdapter.ViewHolder>{
    private Context mContext;
    private List<ManagerTemporaryStudentBean.StudentBean> mList;

    public ManagertemporaryDeductionAdapter(Context mContext, List<ManagerTemporaryStudentBean.StudentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textName;
        ImageView imagFlag;

        ViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.tv);
            imagFlag = itemView.findViewById(R.id.iv);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ManagerTemporaryStudentBean.StudentBean item = mList.get(position);
        holder.textName.setText(item.getStudentName());
        // Every item uses the same bundled drawable, cropped to a circle by
        // `GlideCircleTransform`. No per-student image is loaded.
        Glide.with(mContext).load(R.drawable.icon).bitmapTransform(new GlideCircleTransform(mContext)).into(holder.imagFlag);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
