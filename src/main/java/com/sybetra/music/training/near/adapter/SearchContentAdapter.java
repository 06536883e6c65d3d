/*
 * Renders content search results as cards with a cover image, title, comment count and view count.
 * The cover is the home page picture when one exists; otherwise the video cover is shown with a
 * play icon.
 */
package com.sybetra.music.training.near.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.bean.SearchExperienceBean;

public class SearchContentAdapter extends BaseQuickAdapter<SearchExperienceBean.DataBean,BaseViewHolder> {

    /**
     * Holds the cover view of the row bound most recently and is reassigned on each bind.
     */
    private ImageView imageView;

    public SearchContentAdapter(int searchContentExerpte) {
        super(searchContentExerpte);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExperienceBean.DataBean item) {
        imageView=helper.getView(R.id.iv);

        // A null or empty home page URL is treated as video content: the play icon is shown and
        // the video cover is loaded. In both branches Glide crops, rounds and caches the image,
        // and falls back to pic_no_organize_pic.
        if(!TextUtils.isEmpty(item.getHomePageShowUrl())){
            helper.setGone(R.id.playImag,false);
            // mContext here is the base adapter's field, because this class declares none.
            Glide.with(mContext)
                    .load(item.getHomePageShowUrl())
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(imageView);
        }else {
            helper.setGone(R.id.playImag,true);
            Glide.with(mContext)
                    .load(item.getContentVideoCoverUrl())
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(imageView);
        }

        // The counts are turned into Strings first, because BaseViewHolder also has a setText that
        // takes an int string resource id, and a raw count would select that overload.
        helper.setText(R.id.tv_title,item.getContentTitle())
                .setText(R.id.commentNum,String.valueOf(item.getContentCommentCount()))
                .setText(R.id.pageView,String.valueOf(item.getContentBrowseCount()));
    }
}
