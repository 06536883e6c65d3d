/*
 * Models a recommendation response: it extends ManagerHttpResult and adds a data list of DataBean
 * entries. Each entry carries one content item (title, labels, icon, video and cover URLs), the
 * institution it belongs to, and an experience-course picture and labels. Both classes are plain
 * field holders with getters and setters and no logic, so every field keeps its Java default (null
 * or 0) until set, and the list is stored and returned by reference.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 推荐机构广告bean
 */
public class ContentRecommendBean extends ManagerHttpResult {


    /**
     * Null until setData is called; the getter hands back the stored list itself, so changes made
     * through it are seen by every holder of this response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recommended item; mechanismId and mechanismName tie it to an institution, while the
     * content and experienceCourse fields describe what is shown.
     */
    public static class DataBean {

        private String contentId;
        private String contentTitle;
        /**
         * These three fields are typed as Object, so their runtime type depends on what is
         * assigned; callers must check it or cast before using the value as text or a list.
         */
        private Object contentLabel;
        private Object contentArrayLabel;
        private Object contentIconUrl;
        private String contentVideoUrl;
        private String contentVideoCoverUrl;
        /**
         * Stored as a plain int with no named constants here; 0 is also the value when it is never
         * set.
         */
        private int mechContentType;
        private int mechanismId;
        private int authentication;
        private String cusKeyId;

        /**
         * The single label string and the array form below are kept apart: the array form is an
         * Object, so only this String form can be read as text without a cast.
         */
        private String experienceCourseLabels;
        private Object experienceCourseArrayLabels;
        private String experienceCoursePictureUrl;

        public String getContentVideoCoverUrl() {
            return contentVideoCoverUrl;
        }

        public void setContentVideoCoverUrl(String contentVideoCoverUrl) {
            this.contentVideoCoverUrl = contentVideoCoverUrl;
        }

        public String getContentVideoUrl() {
            return contentVideoUrl;
        }

        public void setContentVideoUrl(String contentVideoUrl) {
            this.contentVideoUrl = contentVideoUrl;
        }

        /**
         * 机构名称
         */
        private String mechanismName;

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public Object getContentLabel() {
            return contentLabel;
        }

        public void setContentLabel(Object contentLabel) {
            this.contentLabel = contentLabel;
        }

        public Object getContentArrayLabel() {
            return contentArrayLabel;
        }

        public void setContentArrayLabel(Object contentArrayLabel) {
            this.contentArrayLabel = contentArrayLabel;
        }

        public Object getContentIconUrl() {
            return contentIconUrl;
        }

        public void setContentIconUrl(Object contentIconUrl) {
            this.contentIconUrl = contentIconUrl;
        }

        public int getMechContentType() {
            return mechContentType;
        }

        public void setMechContentType(int mechContentType) {
            this.mechContentType = mechContentType;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getCusKeyId() {
            return cusKeyId;
        }

        public void setCusKeyId(String cusKeyId) {
            this.cusKeyId = cusKeyId;
        }

        public String getExperienceCourseLabels() {
            return experienceCourseLabels;
        }

        public void setExperienceCourseLabels(String experienceCourseLabels) {
            this.experienceCourseLabels = experienceCourseLabels;
        }

        public Object getExperienceCourseArrayLabels() {
            return experienceCourseArrayLabels;
        }

        public void setExperienceCourseArrayLabels(Object experienceCourseArrayLabels) {
            this.experienceCourseArrayLabels = experienceCourseArrayLabels;
        }

        public String getExperienceCoursePictureUrl() {
            return experienceCoursePictureUrl;
        }

        public void setExperienceCoursePictureUrl(String experienceCoursePictureUrl) {
            this.experienceCoursePictureUrl = experienceCoursePictureUrl;
        }
    }

}
