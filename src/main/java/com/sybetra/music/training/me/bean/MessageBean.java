/*
 * An immutable notice: the constructor sets all four strings once, and they can only be read back.
 * Nothing checks them for null. date is kept as a plain string and is never parsed.
 */
package com.sybetra.music.training.me.bean;

/**
 * 一条通知: 图标、标题、内容与日期.
 */
public class MessageBean {

    private String iconUrl;
    private String title;
    private String content;
    private String date;

    public MessageBean(String iconUrl, String title, String content, String date) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.content = content;
        this.date = date;
    }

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
