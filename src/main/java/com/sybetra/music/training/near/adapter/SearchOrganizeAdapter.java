/*
 * Renders mixed search suggestions in one layout and switches icon and text by search type: 1 is
 * an organization with its distance, 2 is a course, and 3 is a content title. Only organization
 * rows show the distance text.
 */
package com.sybetra.music.training.near.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.near.bean.SearchExperienceBean;

import java.math.BigDecimal;

public class SearchOrganizeAdapter extends BaseQuickAdapter<SearchExperienceBean.DataBean,BaseViewHolder> {

    public SearchOrganizeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExperienceBean.DataBean item) {
        // Types other than 1, 2 or 3 set nothing, so the row keeps whatever the holder showed
        // before.
        switch (item.getSearchType()){
            case 1:
                helper.setText(R.id.itemName,item.getMechanismName());
                helper.setImageResource(R.id.serchImag,R.drawable.ic_dizhi);
                // Appending an int to a string always gives a non-empty string of digits, so the
                // emptiness check passes and parseInt gets back the same number, negatives
                // included.
                String distanceText=item.getMechanismDistance()+"";
                if(!TextUtils.isEmpty(distanceText)){
                    int distance=Integer.parseInt(distanceText);
                    // 1000 m or less prints as metres. Larger values are converted: 1560 m becomes
                    // 1.56 and then 1.6km.
                    if(distance>1000){
                        double result = distance / 1000.0;
                        result = (float) Math.round(100 * result) / 100;
                        BigDecimal bg = new BigDecimal(result);
                        bg = bg.setScale(1, BigDecimal.ROUND_HALF_UP);
                        helper.setText(R.id.distanceText, bg+"km");
                    }else {
                        helper.setText(R.id.distanceText, distance+"m");
                    }
                }
                // setVisible switches between VISIBLE and INVISIBLE, so the distance text hidden
                // for types 2 and 3 still keeps its space.
                helper.setVisible(R.id.distanceText,true);
                break;
            case 2:
                helper.setImageResource(R.id.serchImag,R.drawable.ic_tiezi);
                helper.setText(R.id.itemName,item.getCourseName());
                helper.setVisible(R.id.distanceText,false);
                break;
            case 3:
                helper.setImageResource(R.id.serchImag,R.drawable.ic_search_small);
                helper.setText(R.id.itemName,item.getContentTitle());
                helper.setVisible(R.id.distanceText,false);
                break;
            default:
                break;
        }
    }
}
