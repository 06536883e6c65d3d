/*
 * Holds banner image address strings. Unlike most response beans here, it does not extend
 * ManagerHttpResult.
 */
package com.sybetra.music.training.homepage.bean;

import java.util.List;

/**
 * 机构首页轮播图: 图片地址列表.
 */
public class ManagerBannerBean {

    private List<String> bannerList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }
}
