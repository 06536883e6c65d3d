/*
 * Response model for the featured-content list: the HTTP result base class carries the shared
 * response fields, and data holds one DataBean per item with its id, title, image and video URLs,
 * browse count and labels. Item fields have getters only, with no setters.
 */
package com.sybetra.music.training.carefullychoosen.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 精选内容(热门 / 全部 / 机构精彩推荐)的返回数据
 */
public class CarefullyChooseHotBean extends ManagerHttpResult {

    /**
     * Stays null until populated, so callers should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String contentId;
        private String contentTitle;
        private String contentIconUrl;
        private String contentVideoUrl;
        private String contentVideoCoverUrl;
        private String homePageShowUrl;
        /**
         * Primitive int, so it reads 0 when no count was set.
         */
        private int contentBrowseCount;
        /**
         * One label string per entry; null unless populated.
         */
        private List<String> contentLabelList;

        public String getContentId() {
            return contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContentIconUrl() {
            return contentIconUrl;
        }

        public String getContentVideoUrl() {
            return contentVideoUrl;
        }

        public String getContentVideoCoverUrl() {
            return contentVideoCoverUrl;
        }

        public String getHomePageShowUrl() {
            return homePageShowUrl;
        }

        public int getContentBrowseCount() {
            return contentBrowseCount;
        }

        public List<String> getContentLabelList() {
            return contentLabelList;
        }
    }
}
