/*
 * Shows saved locations as a list whose rows display only each LocationBean's address text.
 */
package com.sybetra.music.training.near.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.LocationBean;

public class LocationHistoryAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {


    public LocationHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        // Only the address is bound; no other bean field appears in the row.
        helper.setText(R.id.tv_name, item.getAddress());

    }
}
