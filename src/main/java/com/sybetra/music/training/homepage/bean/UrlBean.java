/*
 * Holds the url string of one element in an image JSON array.
 */
package com.sybetra.music.training.homepage.bean;

/**
 * 活动缩略图 JSON 数组中的一项: {"url": "..."}.
 */
public class UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
