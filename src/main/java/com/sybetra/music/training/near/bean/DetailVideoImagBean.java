/*
 * Describes one album entry. Read imagUrl when type is an image, and read videoUrl together with
 * the thump thumbnail when type is a video.
 */
package com.sybetra.music.training.near.bean;

/**
 * 机构相册里的一项："imag" 图片或 "video" 视频（带缩略图）
 */
public class DetailVideoImagBean {

    /**
     * Code reading this object must branch on this string to know which URL fields apply.
     */
    private String type;
    private String imagUrl;
    private String videoUrl;
    private String thump;

    public String getType() {
        return type;
    }

    /**
     * Setters let an entry be built in code as well as read.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThump() {
        return thump;
    }

    public void setThump(String thump) {
        this.thump = thump;
    }
}
