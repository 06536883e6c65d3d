/*
 * Binds AMap input-tip results into a list. Each row shows the tip's name and address, and the row
 * layout must contain tv_name and tv_address.
 */
package com.sybetra.music.training.near.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;

/**
 * 地点搜索的输入提示
 */
public class SearchLocationAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public SearchLocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        // BaseQuickAdapter calls this for each row it binds, passing that row's Tip.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress());
    }
}
