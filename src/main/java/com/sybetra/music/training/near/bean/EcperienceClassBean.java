/*
 * Response wrapper that extends ManagerHttpResult with a data list of
 * SearchExperienceBean.DataBean items, reusing that type instead of declaring its own.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

public class EcperienceClassBean extends ManagerHttpResult {
    private List<SearchExperienceBean.DataBean> data;

    public List<SearchExperienceBean.DataBean> getData() {
        return data;
    }

    public void setData(List<SearchExperienceBean.DataBean> data) {
        this.data = data;
    }
}
