package com.sybetra.music.training.me.bean;

/**
 * 一条通知: 图标、标题、内容与日期.
 */
public class MessageBean {

    private String iconUrl;
    private String title;
    private String content;
    private String date;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
