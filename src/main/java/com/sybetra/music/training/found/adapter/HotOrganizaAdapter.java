/*
 * Renders CarefullyChooseHotBean.DataBean items as rows with a label line, a title and a rounded,
 * center-cropped cover image loaded by Glide. Items with a video URL show a play icon and load
 * their icon URL, while the others hide the icon and load their home-page image URL. The list is
 * held by reference, so the owner appends to it and notifies the adapter. A tap reports the row's
 * bound position, stored as the view tag, to the listener passed to the constructor.
 */
package com.sybetra.music.training.found.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;

import java.util.List;

public class HotOrganizaAdapter extends RecyclerView.Adapter<HotOrganizaAdapter.ViewHolder> {
    private Context context;
    private List<CarefullyChooseHotBean.DataBean> list;

    /**
     * Called on every row tap without a null check, so callers must pass a listener.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener = null;

    public HotOrganizaAdapter(Context context, List<CarefullyChooseHotBean.DataBean> list, OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener) {
        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = mOnRecyclerviewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carefully_hot_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is stored on the view so the click handler reads the position this holder
        // was last bound at.
        holder.itemView.setTag(position);
        CarefullyChooseHotBean.DataBean dataBean = list.get(position);
        StringBuffer sb = new StringBuffer();
        // Each label becomes "#label " in order, so labels [a, b] give "#a #b " with a trailing
        // space; an empty label list leaves the text empty.
        for (int i = 0; i < dataBean.getContentLabelList().size(); i++) {
            sb.append("#" + dataBean.getContentLabelList().get(i) + " ");
        }
        holder.label.setText(sb.toString());
        holder.title.setText(dataBean.getContentTitle());
        // A null or empty video URL counts as no video, as TextUtils.isEmpty treats both alike.
        if (!TextUtils.isEmpty(dataBean.getContentVideoUrl())) {
            holder.playImag.setVisibility(View.VISIBLE);
            // Both branches share the placeholder, error image and transforms, and only the source
            // URL differs; DiskCacheStrategy.RESULT caches the transformed image.
            Glide.with(context).load(dataBean.getContentIconUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.pic_no_organize_pic).into(holder.titleImage);
        } else {
            holder.playImag.setVisibility(View.GONE);
            Glide.with(context).load(dataBean.getHomePageShowUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.pic_no_organize_pic).into(holder.titleImage);
        }
        // A new listener is set on each bind, replacing the one left on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerviewItemClickListener.onItemClickListener(v, (int) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView titleImage;
        TextView title;
        TextView label;
        ImageView playImag;

        public ViewHolder(View itemView) {
            super(itemView);
            titleImage = (ImageView) itemView.findViewById(R.id.recommendImag);
            title = (TextView) itemView.findViewById(R.id.titles);
            label = (TextView) itemView.findViewById(R.id.labels);
            playImag = (ImageView) itemView.findViewById(R.id.playImag);
        }
    }

}
