/*
 * Binds a list of CarefullyChooseHotBean.DataBean entries to RecyclerView rows that show a title,
 * a hashtag-style label line and a rounded cover image. onCreateViewHolder inflates the row
 * layout, and ViewHolder looks up its views once. onBindViewHolder fills those views and stores
 * the row position as the view's tag; the click listener reads the tag back and reports the index
 * to the listener given to the constructor. The adapter keeps the caller's list itself, so
 * getItemCount follows whatever that list holds.
 */
package com.sybetra.music.training.carefullychoosen.adapter;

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

public class CarefullyAllResultAdapter extends RecyclerView.Adapter<CarefullyAllResultAdapter.ViewHolder> {

    private Context context;
    private List<CarefullyChooseHotBean.DataBean> list;

    private OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener = null;

    public CarefullyAllResultAdapter(Context context, List<CarefullyChooseHotBean.DataBean> list, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {

        this.context = context;
        this.list = list;
        this.mOnRecyclerviewItemClickListener = onRecyclerViewItemClickListener;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carefully_all_result_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CarefullyChooseHotBean.DataBean dataBean = list.get(position);
        holder.title.setText(dataBean.getContentTitle());

        // Wraps each label as "#label# ". For example, labels [pop, jazz] give "#pop# #jazz# "
        // with a trailing space. An empty label list yields an empty string, which also clears
        // text left over from a recycled row.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < dataBean.getContentLabelList().size(); i++) {
            stringBuffer.append("#" + dataBean.getContentLabelList().get(i) + "# ");
        }

        holder.labelText.setText(stringBuffer.toString());

        // The click listener reads this tag back to know which row was tapped.
        holder.itemView.setTag(position);

        // Rows with a non-empty video URL show the play icon over the video cover. Other rows hide
        // the icon and load the home-page image instead. Visibility is set in both branches
        // because holders are reused across positions.
        if (!TextUtils.isEmpty(dataBean.getContentVideoUrl())) {
            holder.playImag.setVisibility(View.VISIBLE);
            // CenterCrop runs before the rounding transform. The same drawable shows while loading
            // and when loading fails.
            Glide.with(context)
                    .load(dataBean.getContentVideoCoverUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(holder.image);
        } else {
            holder.playImag.setVisibility(View.GONE);
            Glide.with(context)
                    .load(dataBean.getHomePageShowUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerviewItemClickListener.onItemClickListener(v, (Integer) v.getTag());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count is the backing list's size, so an empty list shows no rows.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView playImag;
        TextView title;
        TextView labelText;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            title = (TextView) itemView.findViewById(R.id.name);
            labelText = (TextView) itemView.findViewById(R.id.labelText);
            playImag = (ImageView) itemView.findViewById(R.id.playImag);
        }
    }

}
