/*
 * Binds organization search predictions into organization cards. Each card has a rounded avatar
 * decoded at 121 by 81 dp, certification and coupon markers, a distance, the name, the label text
 * and the address. It repeats the organization branch of OrganizeAdapter but leaves out the labels
 * and activity badges, and it uses the base adapter's mContext for Glide.
 */
package com.sybetra.music.training.near.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.bean.SearchOrganizaBean;
import com.liaoinstan.springview.utils.DensityUtil;

import java.math.BigDecimal;

public class SearchPredictionOrganizeAdapter extends BaseQuickAdapter<SearchOrganizaBean.DataBean, BaseViewHolder> {

    /**
     * Scratch value for the kilometre conversion, overwritten on each far bind.
     */
    private double result;

    public SearchPredictionOrganizeAdapter(int item_organize) {
        super(item_organize);
    }

    /**
     * Holds the avatar view of the row bound most recently.
     */
    private ImageView simpleDraweeView;

    @Override
    protected void convert(BaseViewHolder helper, SearchOrganizaBean.DataBean item) {
        simpleDraweeView = helper.getView(R.id.iv);
        // Shows pic_no_organize_pic both while loading and when the avatar fails.
        Glide.with(mContext)
                .load(item.getMechanismAvatar())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .placeholder(R.drawable.pic_no_organize_pic)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.pic_no_organize_pic)
                .override(DensityUtil.dip2px(mContext, 121),DensityUtil.dip2px(mContext, 81))
                .into(simpleDraweeView);
        // A certification value of 1 shows the badge and the label row. Other values hide the
        // badge and make the label row INVISIBLE, so it still keeps its space.
        helper.setGone(R.id.iv_organize_auth, item.getMechanismCertified()==1);
        helper.getView(R.id.ll_label).setVisibility(item.getMechanismCertified()==1?View.VISIBLE : View.INVISIBLE);
        // setGone with true shows the coupon ticket, and false collapses it.
        helper.setGone(R.id.iv_ticket, item.isCheckMechanismCoupon());
        int distance=item.getMechanismDistance();
        helper.setText(R.id.tv_distance, distance+"m");
        // 1000 or less prints as metres, such as 1000m. Above that, 1560 becomes 1.56 after
        // rounding to two decimals and then 1.6km after rounding half-up to one decimal.
        if(distance>1000){
            result = distance / 1000.0;
            result = (float) Math.round(100 * result) / 100;
            BigDecimal bg = new BigDecimal(result);
            bg = bg.setScale(1, BigDecimal.ROUND_HALF_UP);
            helper.setText(R.id.tv_distance, bg+"km");
        }else {
            helper.setText(R.id.tv_distance, distance+"m");
        }

        // The text fields are chained because each setText returns the holder.
        helper.setText(R.id.tv_title, item.getMechanismName())
                .setText(R.id.tv_lessons, item.getMechanismLabel())
                .setText(R.id.tv_address, item.getMechanismAddress());
    }
}
