/*
 * Lists an organization's showcase media as two lists of the same PictureBean type, one for
 * pictures and one for videos. Because the type is shared, every picture entry also carries a
 * videoCover field next to its fileId and fileUrl.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

/**
 * 机构风采: 图片与视频文件列表.
 */
public class OrganizaStyleBean {

    private List<PictureBean> pictureList;
    private List<PictureBean> videoList;

    public List<PictureBean> getPictureList() {
        return pictureList;
    }

    public List<PictureBean> getVideoList() {
        return videoList;
    }

    public static class PictureBean {
        private int fileId;
        private String fileUrl;
        private String videoCover;

        public int getFileId() {
            return fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }
    }
}
