/*
 * Binds each message row: the icon URL is loaded through Glide with a circular transform into
 * iv_icon, and the title, content and date are set as text.
 */
package com.sybetra.music.training.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideCircleTransform;
import com.sybetra.music.training.me.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean messageBean) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The circle transform is applied before display, so each icon shows round whatever its
        // source shape.
        Glide.with(mContext).load(messageBean.getIconUrl())
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(ivIcon);
        helper.setText(R.id.tv_title,messageBean.getTitle()).
                setText(R.id.tv_content,messageBean.getContent())
        .setText(R.id.tv_date,messageBean.getDate());
    }


}
