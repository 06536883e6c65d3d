/*
 * Lays out a detail gallery that mixes photos and videos in one list and chooses the rendering for
 * each item from its type string. Photos load their image URL. Any other item is treated as a
 * video and shows its thumbnail with an overlay marker.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.bean.DetailVideoImagBean;

public class OrganizePhotoAdapter extends BaseQuickAdapter<DetailVideoImagBean, BaseViewHolder> {


    private Context context;
    int screenPixels;

    public OrganizePhotoAdapter(int layoutResId, int screenPixels, Context context) {
        super(layoutResId);
        this.screenPixels = screenPixels;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailVideoImagBean item) {
        ImageView simpleDraweeView = helper.getView(R.id.iv);
        ImageView videoImag = helper.getView(R.id.video_imag);

        // Only the exact lowercase type "imag" counts as a photo; null or any other value goes to
        // the video branch, which uses the video_thump placeholder while loading. The overlay
        // visibility is set in both branches, so recycled rows never keep the wrong marker.
        if ("imag".equals(item.getType())) {
            videoImag.setVisibility(View.GONE);
            // The photo branch loads with the base adapter's mContext, while the video branch uses
            // the context given to the constructor.
            Glide.with(mContext)
                    .load(item.getImagUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(simpleDraweeView);
        } else {
            videoImag.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getThump())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .placeholder(R.drawable.video_thump)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(simpleDraweeView);
        }
    }
}
