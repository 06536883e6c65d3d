/*
 * Holds the detail of one content item. It includes the title, page, video and home-display URLs,
 * labels as one string and as a list, the view count, and the collection status. Every field is
 * exposed through a getter only.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

/**
 * 内容（视频/图文）详情
 */
public class VideoContentDetailBean {

    private String contentTitle;
    private String contentUrl;
    private String contentVideoUrl;
    private String homePageShowUrl;
    /**
     * The labels appear both as a single string and as a list, and callers choose which one to
     * use.
     */
    private String contentLabel;
    private List<String> contentArrayLabel;
    private int contentBrowseCount;
    /**
     * 1 已收藏
     */
    private int collectionStatus;

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContentVideoUrl() {
        return contentVideoUrl;
    }

    public String getHomePageShowUrl() {
        return homePageShowUrl;
    }

    public String getContentLabel() {
        return contentLabel;
    }

    public List<String> getContentArrayLabel() {
        return contentArrayLabel;
    }

    public int getContentBrowseCount() {
        return contentBrowseCount;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }
}
