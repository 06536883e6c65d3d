/*
 * Feeds the hot-content list of CarefullyChooseHotBean.DataBean items into RecyclerView rows, each
 * with a title, a line of hashtag labels and a rounded picture. onCreateViewHolder inflates the
 * row layout, and ViewHolder finds its child views once per row. onBindViewHolder then fills them
 * and tags the row view with its position. A click reads that tag and passes the view and index to
 * the listener supplied at construction. The list is held by reference, so its current size is the
 * row count.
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

/**
 * 精心选择 - 热门 - 的适配器
 */
public class CarefullyHotResultAdapter extends RecyclerView.Adapter<CarefullyHotResultAdapter.ViewHolder> {

    private Context context;
    private List<CarefullyChooseHotBean.DataBean> hotDataList;

    private OnRecyclerViewItemClickListener mOnRecyclerviewItemClickListener = null;

    public CarefullyHotResultAdapter(Context context, List<CarefullyChooseHotBean.DataBean> hotDataList, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {

        this.context = context;
        this.hotDataList = hotDataList;
        this.mOnRecyclerviewItemClickListener = onRecyclerViewItemClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carefully_hot_result_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CarefullyChooseHotBean.DataBean hotBean = hotDataList.get(position);
        holder.title.setText(hotBean.getContentTitle());

        // Builds "#a# #b# " from labels a and b; each label gets a trailing space. No labels gives
        // an empty string, overwriting any text from the row this holder last showed.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < hotBean.getContentLabelList().size(); i++) {
            stringBuffer.append("#" + hotBean.getContentLabelList().get(i) + "# ");
        }

        holder.labelText.setText(stringBuffer.toString());

        // Holds the position that the click handler below sends to the listener.
        holder.itemView.setTag(position);

        // A non-empty video URL selects the video cover and shows the play icon. Otherwise the
        // home-page image loads and the icon is hidden. Both paths set visibility because a
        // recycled holder may carry the previous row's state.
        if (!TextUtils.isEmpty(hotBean.getContentVideoUrl())) {
            holder.playImag.setVisibility(View.VISIBLE);
            // The image is cropped to fill first and then rounded. Glide's RESULT strategy caches
            // that transformed output on disk. The placeholder doubles as the error image.
            Glide.with(context)
                    .load(hotBean.getContentVideoCoverUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(holder.image);
        } else {
            holder.playImag.setVisibility(View.GONE);
            Glide.with(context)
                    .load(hotBean.getHomePageShowUrl())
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
        // Reflects the list's current size; zero when it is empty.
        return hotDataList.size();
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
