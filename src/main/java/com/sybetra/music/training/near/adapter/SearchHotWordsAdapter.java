/*
 * Lists trending search words, each with an optional promotion icon.
 */
package com.sybetra.music.training.near.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.SearchHotWordsBean;

public class SearchHotWordsAdapter extends BaseQuickAdapter<SearchHotWordsBean.DataBean,BaseViewHolder> {

    private Context mContext;

    /**
     * Takes the layout id and the context that Glide uses to load icons.
     */
    public SearchHotWordsAdapter(int fragmentSearchNearterm, Context context) {
        super(fragmentSearchNearterm);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotWordsBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getHotWord());
        // A non-empty icon URL shows hotImag and loads the icon. A null or empty one collapses
        // hotImag, so a recycled row drops the previous word's icon.
        if(!TextUtils.isEmpty(item.getPromotionIcon())){
            helper.setGone(R.id.hotImag,true);
            Glide.with(mContext).load(item.getPromotionIcon()).into((ImageView) helper.getView(R.id.hotImag));
        }else {
            helper.setGone(R.id.hotImag,false);
        }
    }
}
