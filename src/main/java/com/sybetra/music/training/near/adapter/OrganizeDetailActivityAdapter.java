/*
 * Shows promotions as rows. Each row puts the promotion name in the activity2 text view and loads
 * its icon with Glide into activityFlag, using the context passed to the constructor.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;

public class OrganizeDetailActivityAdapter extends BaseQuickAdapter<ManagerActivityOrganizeBean.AllPromotionInfoListBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The caller passes the layout id. No list is passed here, so the data must be given to the
     * base adapter separately.
     */
    public OrganizeDetailActivityAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerActivityOrganizeBean.AllPromotionInfoListBean item) {
        helper.setText(R.id.activity2,item.getPromotionName());
        Glide.with(mContext).load(item.getPromotionIcon()).into((ImageView) helper.getView(R.id.activityFlag));
    }
}
