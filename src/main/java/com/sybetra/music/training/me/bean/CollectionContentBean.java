/*
 * Holds a server response listing collected content items, adding a data list to the result fields
 * it inherits from ManagerHttpResult. Each item carries an id, title, label, video URL, cover URL
 * and homePageShowUrl as strings. Every field is exposed through getters only.
 */
package com.sybetra.music.training.me.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 我收藏的内容 (授课视频) 列表.
 */
public class CollectionContentBean extends ManagerHttpResult {

    /**
     * Has no initializer, so it stays null until it is filled. getData returns this same list
     * object, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String contentId;
        private String contentTitle;
        private String contentLabel;
        private String contentVideoUrl;
        private String contentVideoCoverUrl;
        private String homePageShowUrl;

        public String getContentId() {
            return contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContentLabel() {
            return contentLabel;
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
    }
}
