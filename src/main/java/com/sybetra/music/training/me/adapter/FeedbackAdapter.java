/*
 * Shows each attached image Uri as a Glide thumbnail with a delete button that removes that image
 * from the list.
 */
package com.sybetra.music.training.me.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;

public class FeedbackAdapter extends BaseQuickAdapter<Uri,BaseViewHolder> {




    public FeedbackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Uri uri) {

        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(uri).into(imageView);

        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so it stays correct after earlier removals.
                remove(helper.getLayoutPosition());
            }
        });
    }
}
