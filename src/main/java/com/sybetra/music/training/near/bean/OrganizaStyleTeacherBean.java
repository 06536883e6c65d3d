/*
 * Pairs an organisation's showcase videos with its teacher list, for the organisation-style
 * section.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

/**
 * 机构风采：风采视频和老师
 */
public class OrganizaStyleTeacherBean {

    private List<VideoListBean> videoList;
    /**
     * The teacher list arrives as a nested TeacherListData object rather than a plain list.
     */
    private TeacherListData teacherListBean;

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public TeacherListData getTeacherListBean() {
        return teacherListBean;
    }

    /**
     * One showcase video, described by its name and thumbnail URL.
     */
    public static class VideoListBean {
        private String videoName;
        private String videoThump;

        public String getVideoName() {
            return videoName;
        }

        public String getVideoThump() {
            return videoThump;
        }
    }
}
