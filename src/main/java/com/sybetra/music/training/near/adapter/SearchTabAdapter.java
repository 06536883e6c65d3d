/*
 * Fills each search-result row's one tv_name text from a different field of the same bean, chosen
 * by the item's search type; the list data and row layout come from the base quick adapter.
 */
package com.sybetra.music.training.near.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.SearchExperienceBean;

public class SearchTabAdapter extends BaseQuickAdapter<SearchExperienceBean.DataBean, BaseViewHolder> {
    public SearchTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExperienceBean.DataBean item) {
        // Types 0 and 1 both show the mechanism name, 2 the course name and 3 the content title;
        // any other type sets no text.
        switch (item.getSearchType()){
            case 0:
                helper.setText(R.id.tv_name,item.getMechanismName());
                break;
            case 1:
                helper.setText(R.id.tv_name,item.getMechanismName());
                break;
            case 2:

                helper.setText(R.id.tv_name,item.getCourseName());
                break;
            case 3:

                helper.setText(R.id.tv_name,item.getContentTitle());
                break;
        }
    }
}
