/*
 * Binds each application entry to one grid cell, putting its name in the text view and loading its
 * icon URL into the icon view with Glide. ApplicationModuleAdapter creates one of these adapters
 * for each module row.
 */
package com.sybetra.music.training.application.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.ApplicationData;

public class ApplicationAdapter extends BaseQuickAdapter<ApplicationData.ApplicationModule.ApplicationBean, BaseViewHolder> {

    public ApplicationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationData.ApplicationModule.ApplicationBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // The icon view is a SimpleDraweeView, but it is filled through Glide and not through its
        // own image URI.
        SimpleDraweeView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item.getIconUrl())
                .into(iv_icon);
    }
}
