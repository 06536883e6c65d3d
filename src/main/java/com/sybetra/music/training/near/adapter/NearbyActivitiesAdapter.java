/*
 * Binds nearby promotions as image-and-title rows. A special layout applies when the list holds
 * exactly two entries and the second entry's promotion name equals the literal in the first
 * condition: the first entry is then shown normally, and the second gets an empty title and the
 * ic_jqqd drawable. In every other case all entries are bound the same way. Thumbnails come from
 * the promotion thumb field, parsed as a JSON array of UrlBean, of which only the first URL is
 * loaded.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.homepage.bean.UrlBean;
import com.sybetra.music.training.near.bean.NearbyActivityBean;

import java.util.List;

public class NearbyActivitiesAdapter extends RecyclerView.Adapter<NearbyActivitiesAdapter.ViewHolder> {

    private Context context;
    private List<NearbyActivityBean.DataBean> nearbyActivityListlist;
    private OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener = null;
    public NearbyActivitiesAdapter(Context context, List<NearbyActivityBean.DataBean> list, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.context = context;
        this.nearbyActivityListlist=list;
        this.mOnRecyclerviewItemClickListener=onRecyclerViewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_nearby_activities_items, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        NearbyActivityBean.DataBean bean=nearbyActivityListlist.get(position);

        holder.itemView.setTag(position);

        // Both checks must hold. Any list size other than 2, or a different name on the second
        // entry, sends every row through the general branch below.
        if(nearbyActivityListlist.size()==2&&"占位图".equals(nearbyActivityListlist.get(1).getPromotionName())){
            // With exactly two items, this is true only for position 0.
            if(position<nearbyActivityListlist.size()-1){
                holder.title.setText(bean.getPromotionName());
                // Clearing cancels any Glide request still attached to a recycled ImageView, so an
                // older image cannot land after this bind. The placeholder resource then stays if
                // no thumbnail gets loaded.
                Glide.clear(holder.image);
                holder.image.setImageResource(R.drawable.pic_no_organize_pic);
                if(!TextUtils.isEmpty(bean.getPromotionThumb())){
                    // The thumb string is parsed as a JSON array, and only its first element's URL
                    // is used. An empty array keeps the placeholder.
                    List<UrlBean> mList= JSON.parseArray(bean.getPromotionThumb(),UrlBean.class);
                    if(mList.size()>0){
                        Glide.with(context).load(mList.get(0).getUrl())
                                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                                .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .error(R.drawable.pic_no_organize_pic).into(holder.image);
                    }

                }
            }else{
                holder.title.setText("");
                // The second slot always shows this bundled drawable through Glide with the same
                // rounded crop, ignoring its own bean's thumbnail.
                Glide.with(context).load(R.drawable.ic_jqqd)
                        .transform(new CenterCrop(context), new GlideRoundTransform(context))
                        .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.pic_no_organize_pic).into(holder.image);
            }
        }else{
            holder.title.setText(bean.getPromotionName());
            // This is the same reset as in the special branch: cancel a stale request and show the
            // placeholder before optionally loading the first thumbnail.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.pic_no_organize_pic);
            if(!TextUtils.isEmpty(bean.getPromotionThumb())){
                List<UrlBean> mList= JSON.parseArray(bean.getPromotionThumb(),UrlBean.class);
                if(mList.size()>0){
                    Glide.with(context).load(mList.get(0).getUrl())
                            .transform(new CenterCrop(context), new GlideRoundTransform(context))
                            .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .error(R.drawable.pic_no_organize_pic).into(holder.image);
                }

            }
        }



        // The listener reads the position from the tag set at the start of this bind rather than
        // from the captured parameter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerviewItemClickListener .onItemClickListener(v, (Integer) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return nearbyActivityListlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        public ViewHolder(View itemView) {
            super(itemView);

            image=(ImageView) itemView.findViewById(R.id.imageView);
            title=(TextView) itemView.findViewById(R.id.name);


        }
    }
}
