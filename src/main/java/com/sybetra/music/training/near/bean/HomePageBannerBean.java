/*
 * Serializable holder for a home page's default price text and its banner list; each
 * BannerItemBean pairs a banner image and a background image with a jump target and the title of
 * the screen that target opens.
 */
package com.sybetra.music.training.near.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageBannerBean implements Serializable {

    /**
     * Kept as a String, so any formatting of the price is taken as given; null until set.
     */
    private String defaultPrice;

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    private List<BannerItemBean> bannerList;


    public List<BannerItemBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerItemBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * One banner slide; all four fields are strings stored as given, with no checks on whether
     * jumpTo or the image links are well formed.
     */
    public static class BannerItemBean implements Serializable {
        /**
         * banner图链接
         */
        private String banner;
        /**
         * bannerBG图链接
         */
        private String bannersBG;
        /**
         * 跳转url链接
         */
        private String jumpTo;
        /**
         * 跳转对应的界面
         */
        private String jumpToViewTitle;

        public String getJumpToViewTitle() {
            return jumpToViewTitle;
        }

        public void setJumpToViewTitle(String jumpToViewTitle) {
            this.jumpToViewTitle = jumpToViewTitle;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBannersBG() {
            return bannersBG;
        }

        public void setBannersBG(String bannersBG) {
            this.bannersBG = bannersBG;
        }

        public String getJumpTo() {
            return jumpTo;
        }

        public void setJumpTo(String jumpTo) {
            this.jumpTo = jumpTo;
        }
    }
}
