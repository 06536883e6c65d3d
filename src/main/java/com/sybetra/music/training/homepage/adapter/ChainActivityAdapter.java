/*
 * Binds each chain institution entry into one row of the given layout, filling the text views with
 * ids name, address and people from the institution's name, address and leader name.
 */
package com.sybetra.music.training.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.bean.ChainBean;

/**
 * 连锁机构
 */
public class ChainActivityAdapter extends BaseQuickAdapter<ChainBean.ChainMechanismEntityBean,BaseViewHolder> {

    public ChainActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChainBean.ChainMechanismEntityBean item) {
        helper.setText(R.id.name,item.getMechanismName());
        helper.setText(R.id.address,item.getMechanismAddress());
        helper.setText(R.id.people,item.getMechanismLeaderName());
    }
}
