/*
 * Binds a mixed list of organization cards and content cards into a RecyclerView, picking the
 * layout for each row from the item's view type: type 1 uses item_organize and type 2 uses
 * home_fragment_divider_item. For organization rows convert fills up to two labels, up to two
 * activity badges, the avatar, the certification and coupon markers, and a distance that switches
 * from metres to kilometres above 1000. For content rows it fills the title, view count and
 * hashtags, picks either a video cover or a still picture, and wires the more link to an EventBus
 * event. Every image goes through Glide with a center crop followed by GlideRoundTransform.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.liaoinstan.springview.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only view types 1 and 2 have a layout registered in the constructor, and convert's switch
 * handles only those two.
 */
public class OrganizeAdapter extends BaseMultiItemQuickAdapter<OrganizeData.MechanismListBean,BaseViewHolder>{

    /**
     * Context given by the caller; used for every Glide request and dp-to-pixel conversion in this
     * class.
     */
    private Context mContext;
    /**
     * Holds the avatar view of the row bound most recently and is reassigned on each type-1 bind,
     * so it only refers to that one row.
     */
    private ImageView simpleDraweeView;
    /**
     * Scratch value for the kilometre conversion, overwritten each time a row farther than 1000 m
     * is bound.
     */
    private double result;
    LatLng myLatLng;
    /**
     * Holds the more link of the content row bound most recently.
     */
    private LinearLayout linear_more;

    /**
     * Maps view type 1 to the organization card layout and type 2 to the content card layout; the
     * base adapter reads each item's type to choose between them.
     */
    public OrganizeAdapter(Context mContext,List<OrganizeData.MechanismListBean> data) {
        super(data);
        this.mContext=mContext;
        addItemType(1, R.layout.item_organize);
        addItemType(2, R.layout.home_fragment_divider_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeData.MechanismListBean item) {
        // Branches on the view types registered in the constructor, and each branch touches only
        // views of its own layout.
        switch (helper.getItemViewType()) {
            case 1:
                // Hides the whole activity block and both slots first, so a recycled row never
                // keeps badges from its previous item; the branches below turn on only what the
                // new item needs. On BaseViewHolder, setGone(id, true) shows a view and false
                // collapses it.
                helper.setGone(R.id.allActivity,false);
                helper.setGone(R.id.activity1,false);
                helper.setGone(R.id.activity2,false);
                // A null or empty label list hides both label views. One label shows only label1.
                // Two or more labels fill label1 and label2 with the first two entries, so a list
                // of five shows entries 0 and 1.
                if (item.getSupportMechanismLabel()!=null&& item.getSupportMechanismLabel().size()>0){
                    if (item.getSupportMechanismLabel().size()<=2){
                        switch (item.getSupportMechanismLabel().size()){
                            case 1:
                                helper.getView(R.id.label1).setVisibility(View.VISIBLE);
                                helper.getView(R.id.label2).setVisibility(View.GONE);
                                helper.setText(R.id.label1,item.getSupportMechanismLabel().get(0));
                                break;
                            case 2:
                                helper.getView(R.id.label2).setVisibility(View.VISIBLE);
                                helper.getView(R.id.label1).setVisibility(View.VISIBLE);
                                helper.setText(R.id.label1,item.getSupportMechanismLabel().get(0));
                                helper.setText(R.id.label2,item.getSupportMechanismLabel().get(1));
                                break;

                        }
                    }else {
                        helper.getView(R.id.label2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.label1).setVisibility(View.VISIBLE);
                        helper.setText(R.id.label1,item.getSupportMechanismLabel().get(0));
                        helper.setText(R.id.label2,item.getSupportMechanismLabel().get(1));
                    }
                }else {
                    helper.getView(R.id.label2).setVisibility(View.GONE);
                    helper.getView(R.id.label1).setVisibility(View.GONE);
                }
                // A null or empty activity list leaves the block hidden by the reset above. One
                // activity fills slot 1 only; two or more fill both slots with entries 0 and 1,
                // and each icon is cropped, rounded and cached after transformation.
                if (item.getActivityList()!=null&& item.getActivityList().size()>0){
                    if(item.getActivityList().size()<3){
                        switch (item.getActivityList().size()){
                            case 1:
                                helper.setGone(R.id.allActivity,true);
                                if (item.getActivityList().size() == 1) {
                                    helper.setGone(R.id.activity1,true);
                                    Glide.with(mContext)
                                            .load(item.getActivityList().get(0).getActivityIconUrl())
                                            .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                            .into((ImageView) helper.getView(R.id.activityImag1));
                                    helper.setText(R.id.activityText1, item.getActivityList().get(0).getActivityName());
                                }
                                break;
                            case 2:
                                helper.setGone(R.id.allActivity,true);
                                helper.setGone(R.id.activity1,true);
                                Glide.with(mContext)
                                        .load(item.getActivityList().get(0).getActivityIconUrl())
                                        .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                        .into((ImageView) helper.getView(R.id.activityImag1));
                                helper.setText(R.id.activityText1, item.getActivityList().get(0).getActivityName());
                                helper.setGone(R.id.activity2,true);
                                Glide.with(mContext)
                                        .load(item.getActivityList().get(1).getActivityIconUrl())
                                        .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                        .into((ImageView) helper.getView(R.id.activityImag2));
                                helper.setText(R.id.activityText2, item.getActivityList().get(1).getActivityName());
                                break;
                        }
                    }else {
                        helper.setGone(R.id.allActivity,true);
                        helper.setGone(R.id.activity1,true);
                        Glide.with(mContext)
                                .load(item.getActivityList().get(0).getActivityIconUrl())
                                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .into((ImageView) helper.getView(R.id.activityImag1));
                        helper.setText(R.id.activityText1, item.getActivityList().get(0).getActivityName());
                        helper.setGone(R.id.activity2,true);
                        Glide.with(mContext)
                                .load(item.getActivityList().get(1).getActivityIconUrl())
                                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .into((ImageView) helper.getView(R.id.activityImag2));
                        helper.setText(R.id.activityText2, item.getActivityList().get(1).getActivityName());
                    }
                }
                // The avatar is decoded at 121 by 81 dp converted to pixels, and the same
                // placeholder image is shown while it loads and when it fails.
                simpleDraweeView = helper.getView(R.id.iv);
                Glide.with(mContext)
                        .load(item.getMechanismAvatar())
                        .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.pic_no_organize_pic)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .error(R.drawable.pic_no_organize_pic)
                        .override(DensityUtil.dip2px(mContext, 121),DensityUtil.dip2px(mContext, 81))
                        .into(simpleDraweeView);
                // A certification value of 1 shows the badge and the label row. Any other value
                // hides the badge and makes the label row INVISIBLE, so it still keeps its space
                // in the layout.
                helper.setGone(R.id.iv_organize_auth, item.getMechanismCertified() == 1);
                helper.getView(R.id.ll_label).setVisibility(item.getMechanismCertified() == 1 ? View.VISIBLE : View.INVISIBLE);
                // The coupon flag toggles the ticket icon.
                helper.setGone(R.id.iv_ticket, item.isCheckMechanismCoupon());
                // Distance is in whole metres. Up to and including 1000 it prints as is, such as
                // 1000m. Above that it is divided by 1000, rounded to two decimals, then rounded
                // half-up to one decimal: 1560 becomes 1.56 and prints as 1.6km.
                int distance=item.getMechanismDistance();
                helper.setText(R.id.tv_distance, distance+"m");
                if(distance>1000){
                    result = distance / 1000.0;
                    // Math.round returns a long; the float cast makes the division by 100
                    // fractional instead of integer division, so 156 becomes 1.56 rather than 1.
                    result = (float) Math.round(100 * result) / 100;
                    BigDecimal bg = new BigDecimal(result);
                    // HALF_UP at scale 1 leaves exactly one decimal place in the printed text.
                    bg = bg.setScale(1, BigDecimal.ROUND_HALF_UP);
                    helper.setText(R.id.tv_distance, bg+"km");
                }else {
                    helper.setText(R.id.tv_distance, distance+"m");
                }

                // The name, label text and address are chained because each setText returns the
                // holder.
                helper.setText(R.id.tv_title, item.getMechanismName())
                        .setText(R.id.tv_lessons, item.getMechanismLabel())
                        .setText(R.id.tv_address, item.getMechanismAddress());
                break;
            case 2:
                // On a content row, the more link posts an event and does not navigate by itself.
                linear_more =  helper.getView(R.id.linear_more);
                helper.setText(R.id.item_name, item.getContentTitle()).setText(R.id.seeCount, item.getContentBrowseCount() + "次浏览");
                // A fresh listener is set on every bind. The posted String is the whole message,
                // so subscribers must accept String events and compare the text exactly.
                linear_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //更多
                        EventBus.getDefault().post("toCarefullyChooseFragment");
                    }
                });
                // A non-empty video URL shows the video cover and the play button. A null or empty
                // one shows the home page picture and collapses the play button. Both cases use
                // the same placeholder and error image.
                if(!TextUtils.isEmpty(item.getContentVideoUrl())) {
                    Glide.with(mContext)
                            .load(item.getContentVideoCoverUrl())
                            .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.pic_no_organize_pic)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .error(R.drawable.pic_no_organize_pic)
                            .into((ImageView) helper.getView(R.id.player));
                    helper.setGone(R.id.play_bt,true);
                }else {
                    Glide.with(mContext)
                            .load(item.getHomePageShowUrl())
                            .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.pic_no_organize_pic)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .error(R.drawable.pic_no_organize_pic)
                            .into((ImageView) helper.getView(R.id.player));
                    helper.setGone(R.id.play_bt,false);
                }

                // Each label becomes a hashtag followed by a space, so the labels piano and violin
                // give "#piano #violin " with a trailing space.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < item.getContentLabelList().size(); i++) {
                    sb.append("#" + item.getContentLabelList().get(i) + " ");
                }
                helper.setText(R.id.style_show, sb.toString());
                break;
        }
    }

    public void setMyLatLng(LatLng myLatLng) {
        this.myLatLng = myLatLng;
    }

}
