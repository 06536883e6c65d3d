/*
 * Binds each hot-list entry to a centered CheckedTextView whose checked state mirrors the bean's
 * flag, so selection shows through the view's checked styling.
 */
package com.sybetra.music.training.near.adapter;

import android.view.Gravity;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.OrganizeData;

public class TabAdapter extends BaseQuickAdapter<OrganizeData.HotListBean, BaseViewHolder> {
    public TabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizeData.HotListBean item) {
        CheckedTextView tagTextView = helper.getView(R.id.tv_name);

        // String.valueOf turns a null name into the text "null" rather than failing.
        tagTextView.setText(String.valueOf(item.getMechanismName()));
        tagTextView.setChecked(item.getChecked());
        tagTextView.setGravity(Gravity.CENTER);
    }
}
