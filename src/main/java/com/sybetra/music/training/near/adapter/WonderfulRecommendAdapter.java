/*
 * Binds recommended content items to cards showing a cover image, title, view count and a line of
 * hashtag labels. Items with a video URL show a play icon over the video cover, and the rest show
 * the home-page image. Taps go to the listener passed to the constructor, with the item position
 * read from the view's tag.
 */
package com.sybetra.music.training.near.adapter;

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

public class WonderfulRecommendAdapter extends RecyclerView.Adapter<WonderfulRecommendAdapter.ViewHolder> {

    private Context context;
    private List<CarefullyChooseHotBean.DataBean> list;
    /**
     * Must be non-null, since every card tap calls it directly.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener = null;

    public WonderfulRecommendAdapter(Context context, List<CarefullyChooseHotBean.DataBean> list,OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener) {
        this.context = context;
        this.list=list;
        this.mOnRecyclerviewItemClickListener=mOnRecyclerviewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wonderful_recommend_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CarefullyChooseHotBean.DataBean bean = list.get(position);
        holder.title.setText(bean.getContentTitle());
        // The browse count is joined with a fixed text suffix, so a count of 12 shows "12"
        // followed by that suffix.
        holder.pageviews.setText(bean.getContentBrowseCount()+"次浏览");
        // Wraps each label as "#label# ": ["piano", "jazz"] gives "#piano# #jazz# " with a
        // trailing space, and an empty list gives empty text.
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<bean.getContentLabelList().size();i++){
            sb.append("#"+bean.getContentLabelList().get(i)+"# ");
        }
        holder.label.setText(sb.toString());
        // A non-empty video URL decides the card kind; the play icon's visibility is set in both
        // branches because holders are recycled.
        if(!TextUtils.isEmpty(bean.getContentVideoUrl())){
            holder.playImag.setVisibility(View.VISIBLE);
           // Video cards load the cover URL, not the video itself, center-cropped and then
           // rounded, with the placeholder shown while loading and on error.
           Glide.with(context)
                    .load(bean.getContentVideoCoverUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic)//加载中显示的占位图
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(holder.image);
        }else{
            holder.playImag.setVisibility(View.GONE);
            // Non-video cards use the home-page image with the same transforms and placeholder.
            Glide.with(context)
                    .load(bean.getHomePageShowUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic)//加载中显示的占位图
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(holder.image);
        }
        // The tag is refreshed on each bind, so the click handler reports the position of the item
        // this holder currently shows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerviewItemClickListener.onItemClickListener(v, (Integer)v.getTag());

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five views of wonderful_recommend_item so that binding avoids repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image,playImag;
        TextView title,pageviews,label;

        public ViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.recommendImag);
            title=itemView.findViewById(R.id.title);
            label=itemView.findViewById(R.id.label);
            pageviews=itemView.findViewById(R.id.pageviews);
            playImag=itemView.findViewById(R.id.playImag);
        }
    }
}
