/*
 * Renders experience course search results with a rounded course picture, the course name, the
 * organization name and a distance label. Distances over 1000 m are shown in kilometres with one
 * decimal.
 */
package com.sybetra.music.training.near.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.bean.SearchExperienceBean;

import java.math.BigDecimal;

public class SearchExperienceAdapter extends BaseQuickAdapter<SearchExperienceBean.DataBean,BaseViewHolder> {


    private ImageView imageView;
    /**
     * Scratch value for the kilometre conversion, overwritten on each bind.
     */
    private double result;

    public SearchExperienceAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchExperienceBean.DataBean item) {
        imageView=helper.getView(R.id.iv);
        // Shows pic_no_organize_pic while loading and when the picture fails to load.
        Glide.with(mContext)
                .load(item.getExperienceCoursePictureUrl())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .placeholder(R.drawable.pic_no_organize_pic)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.pic_no_organize_pic)
                .into(imageView);

        helper.setText(R.id.tv_title,item.getCourseName())
                .setText(R.id.tv_address,item.getMechanismName());
        int distance=item.getMechanismDistance();
        helper.setText(R.id.tv_distance, distance+"m");
        // Up to 1000 m prints whole metres, such as 800m. Above that, 3200 is divided to 3.2,
        // rounded to two decimals through a float, then rounded half-up to one decimal by
        // setScale, giving 3.2km.
        if(distance>1000){
            result = distance / 1000.0;
            result = (float) Math.round(100 * result) / 100;
            BigDecimal bg = new BigDecimal(result);
            bg = bg.setScale(1, BigDecimal.ROUND_HALF_UP);
            helper.setText(R.id.tv_distance, bg+"km");
        }else {
            helper.setText(R.id.tv_distance, distance+"m");
        }

    }
}
