/*
 * Binds a mixed recommendation list in which each bean is either a teaching video or an
 * institution, chosen by whether it has a content id. A video shows its content title, plus the
 * experience-course picture or, failing that, the video cover with a play icon. Any other item
 * shows the mechanism name, an optional authentication badge and the experience-course picture.
 * Both kinds render comma-separated labels as hashtags, and taps go to the supplied listener with
 * the row position taken from the view's tag.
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
import com.sybetra.music.training.near.bean.ContentRecommendBean;

import java.util.List;

public class ContentRecommandAdapter extends RecyclerView.Adapter<ContentRecommandAdapter.ViewHolder>{
    private Context context;
    private List<ContentRecommendBean.DataBean> list;
    private OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener = null;
    public ContentRecommandAdapter(Context context, List<ContentRecommendBean.DataBean> lists, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.context=context;
        this.list=lists;
        this.mOnRecyclerviewItemClickListener=onRecyclerViewItemClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.comment_recommand_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ContentRecommendBean.DataBean dataBean=list.get(position);

        // The play icon is hidden by default so a recycled row that showed a video does not keep
        // it. The video branch shows it again only when it falls back to the cover.
        holder.playImag.setVisibility(View.GONE);





        // A fresh buffer on each bind keeps labels from piling up across rows.
        StringBuffer stringBuffer=new StringBuffer();
        String labl=dataBean.getExperienceCourseLabels();


        // The badge is reset for the same recycling reason. Only the non-video branch turns it
        // back on.
        holder.vipAuth.setVisibility(View.GONE);
        // A non-empty content id marks the item as a teaching video. A null or empty id falls
        // through to the institution layout.
        if(!TextUtils.isEmpty(dataBean.getContentId())){
            //教学视频
            holder.title.setText(dataBean.getContentTitle());
            // The experience-course picture takes precedence. The video cover is only the
            // fallback, and only then does the play icon appear.
            if(TextUtils.isEmpty(dataBean.getExperienceCoursePictureUrl())){
                holder.playImag.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataBean.getContentVideoCoverUrl())
                        .transform(new CenterCrop(context), new GlideRoundTransform(context))
                        .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.pic_no_organize_pic).into(holder.image);
            }else{
                holder.playImag.setVisibility(View.GONE);
                Glide.with(context).load(dataBean.getExperienceCoursePictureUrl())
                        .transform(new CenterCrop(context), new GlideRoundTransform(context))
                        .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.pic_no_organize_pic).into(holder.image);
            }

        }else{
            holder.title.setText(dataBean.getMechanismName());
            // Only the value 1 shows the badge, and any other value hides it.
            if(dataBean.getAuthentication()==1){
                holder.vipAuth.setVisibility(View.VISIBLE);
            }else{
                holder.vipAuth.setVisibility(View.GONE);
            }
            Glide.with(context).load(dataBean.getExperienceCoursePictureUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic).into(holder.image);
        }
        if(!TextUtils.isEmpty(labl)){
            // Each comma-separated piece becomes "#piece " with a trailing space. For example,
            // "a,,b" yields "#a # #b ", because split keeps empty pieces between commas.
            String[] labelList=labl.split(",");
            for(int i=0;i<labelList.length;i++){
                stringBuffer.append("#"+labelList[i]+" ");
            }
            holder.labelText.setText(stringBuffer.toString());
        }else{
            // recycled views must not keep the previous item's labels
            holder.labelText.setText("");
        }

        // The click handler reads this tag rather than capturing position, so it reports the
        // position from the row's latest bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerviewItemClickListener.onItemClickListener(v, (Integer) v.getTag());
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the title, image, label text, play icon and badge views found once per inflated row.
     */
    class  ViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        ImageView image;
        TextView labelText;
        ImageView playImag;
        ImageView vipAuth;

        public ViewHolder(View itemView) {
            super(itemView);

            image=(ImageView) itemView.findViewById(R.id.imageView);
            title=(TextView) itemView.findViewById(R.id.name);
            labelText=(TextView)itemView.findViewById(R.id.labelText);

            playImag=itemView.findViewById(R.id.playImag);
            vipAuth=itemView.findViewById(R.id.vipAuth);

        }
    }
}
