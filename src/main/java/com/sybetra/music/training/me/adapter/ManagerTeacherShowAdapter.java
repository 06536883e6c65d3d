/*
 * Shows at most two tiles for a teacher's photo: a fixed add tile at position 0 and, when the bean
 * has a head image URL, that image at position 1. The layout is the same as the organization
 * gallery item, but the play flag is always hidden. Taps report the bound position to the
 * listener, so 0 means the add tile and 1 means the existing photo.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.homepage.bean.ManagerTeacherShowBean;

public class ManagerTeacherShowAdapter extends RecyclerView.Adapter<ManagerTeacherShowAdapter.ViewHolder> {
    private Context mContxet;
    private ManagerTeacherShowBean bean;
    private String types;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    /**
     * The bean is kept as given; its head URL is read on each bind and count query, so later
     * changes to it show up after a notify.
     */
    public ManagerTeacherShowAdapter(Context context,  ManagerTeacherShowBean list, OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        mContxet = context;
        bean = list;
        this.mOnRecyclerViewItemClickListener = mOnRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContxet).inflate(R.layout.organiza_style_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any position other than 0 can only be 1, which shows the teacher's head image.
        if (position == 0)
            Glide.with(mContxet).load(R.drawable.manager_pic_added).into(holder.imag);
        else
            Glide.with(mContxet).load(bean.getTeacherHeadUrl()).into(holder.imag);
        holder.imagFlag.setVisibility(View.GONE);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerViewItemClickListener.onItemClickListener(v, (Integer) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty or missing URL leaves only the add tile; otherwise the photo tile is added.
        return TextUtils.isEmpty(bean.getTeacherHeadUrl()) ? 1 : 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imag, imagFlag;

        ViewHolder(View itemView) {
            super(itemView);
            imag = (ImageView) itemView.findViewById(R.id.imag);
            imagFlag = itemView.findViewById(R.id.playFlag);
        }
    }
}
