/*
 * Response body holding a list field named data of banner entries on top of the inherited result
 * fields. Each entry holds several text and URL strings plus an integer type, all stored as given
 * with no checks.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

public class HomePageNewBannerBean extends ManagerHttpResult {


    private List<BannerListBean> data;

    public List<BannerListBean> getData() {
        return data;
    }

    public void setData(List<BannerListBean> data) {
        this.data = data;
    }

    public static class BannerListBean {

        private String suitedCrowd;
        private String homePageShowBrief;
        private String homePageShowUrl;
        /**
         * Held as a String, so any arithmetic on it needs parsing first.
         */
        private String learnNumber;
        private String contentId;
        private String h5Url;
        /**
         * An int, so a missing value reads as 0 rather than null, unlike the String fields beside
         * it; a type actually sent as 0 looks the same.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSuitedCrowd() {
            return suitedCrowd;
        }

        public void setSuitedCrowd(String suitedCrowd) {
            this.suitedCrowd = suitedCrowd;
        }

        public String getHomePageShowBrief() {
            return homePageShowBrief;
        }

        public void setHomePageShowBrief(String homePageShowBrief) {
            this.homePageShowBrief = homePageShowBrief;
        }

        public String getHomePageShowUrl() {
            return homePageShowUrl;
        }

        public void setHomePageShowUrl(String homePageShowUrl) {
            this.homePageShowUrl = homePageShowUrl;
        }

        public String getLearnNumber() {
            return learnNumber;
        }

        public void setLearnNumber(String learnNumber) {
            this.learnNumber = learnNumber;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }
    }
}
