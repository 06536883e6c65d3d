/*
 * Shows coupon image URLs in a list, loading each into the row's iv view with Glide.
 */
package com.sybetra.music.training.near.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;

/**
 * 领券页的券图片
 */
public class TakeTicketAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TakeTicketAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // mContext is the context BaseQuickAdapter provides. A placeholder is set, but no error
        // drawable.
        Glide.with(mContext).load(item).placeholder(R.drawable.pic_no_organize_pic).into((ImageView) helper.getView(R.id.iv));
    }
}
