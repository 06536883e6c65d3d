/*
 * Binds each participant of a group-buy order to one list row by writing that participant's user
 * name into the row's name view; the caller supplies the row layout id, and the list binds every
 * participant item through convert.
 */
package com.sybetra.music.training.me.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.OrderDetailBean;

public class PinTuanPeopleAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailsBean.OrderUsersIconBean, BaseViewHolder> {
    private Context mContext;

    public PinTuanPeopleAdapter(int layoutResId, Context mcontext) {
        super(layoutResId);
        this.mContext=mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderDetailsBean.OrderUsersIconBean item) {
        helper.setText(R.id.name, item.getUserName());
    }
}
