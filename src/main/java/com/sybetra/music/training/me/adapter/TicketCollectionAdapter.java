/*
 * Shows collected tickets as a list of images, one per item. Each row's image view is filled with
 * Glide from the item's ticket URL, using the adapter's context for the request.
 */
package com.sybetra.music.training.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.bean.MyTicketData;

public class TicketCollectionAdapter extends BaseQuickAdapter<MyTicketData.TicketUrlListBean, BaseViewHolder> {
    public final static int UNUSED = 0;

    public TicketCollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTicketData.TicketUrlListBean item) {
        // The row layout must contain an ImageView with id iv; rows are recycled, so each bind
        // must set or clear the image.
        ImageView imageView = helper.getView(R.id.iv);
        String ticketUrl = item.getTicketUrl();
        // Glide loads a non-empty URL; otherwise any earlier request and image on the view are cleared.
        if (!TextUtils.isEmpty(ticketUrl)) {
            Glide.with(mContext).load(ticketUrl).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }
    }
}
