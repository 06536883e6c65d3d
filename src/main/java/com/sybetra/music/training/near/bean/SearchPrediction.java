/*
 * Response wrapper over ManagerHttpResult whose data list reuses SearchExperienceBean.DataBean, so
 * both responses share one element type.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

public class SearchPrediction extends ManagerHttpResult{
   private List<SearchExperienceBean.DataBean> data;

    public List<SearchExperienceBean.DataBean> getData() {
        return data;
    }

    public void setData(List<SearchExperienceBean.DataBean> data) {
        this.data = data;
    }
}
