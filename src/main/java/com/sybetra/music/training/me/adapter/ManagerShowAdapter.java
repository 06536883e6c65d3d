/*
 * Lists organization pictures or videos behind a fixed first tile that shows an "add" image. Each
 * position after 0 shows the item one index earlier in the list. For type "pic" it loads the file
 * URL. For any other type it loads the video cover and shows the play flag. Taps report the
 * adapter position, so the listener must treat 0 as the add tile.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.me.bean.OrganizaStyleBean;

import java.util.ArrayList;
import java.util.List;

public class ManagerShowAdapter extends RecyclerView.Adapter<ManagerShowAdapter.ViewHolder> {
    private Context mContxet;
    private List<OrganizaStyleBean.PictureBean> mList = new ArrayList<>();
    private String types;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    /**
     * Keeps a reference to the caller's list, so changes the caller makes show up after a notify;
     * type picks picture or video mode.
     */
    public ManagerShowAdapter(Context context, List<OrganizaStyleBean.PictureBean> list, String type, OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        mContxet = context;
        mList = list;
        this.mOnRecyclerViewItemClickListener = mOnRecyclerViewItemClickListener;
        this.types = type;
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
        // Position 0 is always the add tile, and position n maps to mList.get(n - 1); with three
        // items, positions 1 to 3 show indices 0 to 2.
        if (position == 0) {
            Glide.with(mContxet).load(R.drawable.manager_pic_added).into(holder.imag);
        } else {
            OrganizaStyleBean.PictureBean pictureBean = mList.get(position - 1);
            if ("pic".equals(types))
                Glide.with(mContxet).load(pictureBean.getFileUrl()).into(holder.imag);
            else Glide.with(mContxet).load(pictureBean.getVideoCover()).into(holder.imag);
        }

        // The play flag is hidden in picture mode and on the add tile, and shown on every video
        // tile, and each branch sets it because views are recycled.
        if ("pic".equals(types))
            holder.imagFlag.setVisibility(View.GONE);
        else {
            if (position == 0)
                holder.imagFlag.setVisibility(View.GONE);
            else holder.imagFlag.setVisibility(View.VISIBLE);
        }

        // The tag holds the position at bind time, which the click handler passes on unchanged.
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
        // One extra slot for the add tile, so an empty list still shows one tile.
        return mList.size() + 1;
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
