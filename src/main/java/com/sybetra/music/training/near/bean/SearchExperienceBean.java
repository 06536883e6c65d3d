/*
 * Models the result of an HTTP request as a ManagerHttpResult subclass whose data is a list of
 * DataBean rows. Each row carries content fields (title, counts, video and icon values) and
 * experience-course fields (prices, dates, address, labels) in one flat type. SearchMultipleBean
 * reuses the same DataBean for both its experience-course list and its content list. Values are
 * only stored and returned, never converted. Several fields are typed as Object, so their runtime
 * type depends on whatever fills them.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits whatever ManagerHttpResult declares and adds only the data list.
 */
public class SearchExperienceBean extends ManagerHttpResult {

    /**
     * Null until setData is called. An empty result and a data field that was never set are
     * different states that callers must handle separately.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        // Returns the stored list itself, so edits through it change this object.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so serializing a row also needs every value held in its
     * Object-typed fields to be serializable at that moment.
     */
    public static class DataBean implements Serializable {

        private String contentId;
        private String contentTitle;
        /**
         * Declared as Object, so callers must check the runtime type with instanceof before
         * casting. A wrong cast throws ClassCastException.
         */
        private Object contentLabel;
        private Object contentArrayLabel;
        private Object contentUrl;
        private String contentVideoCoverUrl;
        private Object contentVideoUrl;
        private Object contentIconUrl;
        private String homePageShowUrl;
        private Object homePageShowFlag;
        private Object homeBannerShowFlag;
        /**
         * Browse and comment counts are ints that default to 0 and are never incremented here.
         * They change only through their setters.
         */
        private int contentBrowseCount;
        private int contentCommentCount;
        private Object contentHotFlag;
        private Object userId;
        private Object openId;
        private Object collectionStatus;
        private Object evaluationContent;
        /**
         * An int with no values defined here. The same field name appears in
         * SearchHotWordsBean.DataBean.
         */
        private int searchType;
        private String experienceId;
        /**
         * A String here, while OrganizeDetailData.MechanismInfoBean keeps mechanismId as an int.
         * Comparing the two needs a conversion such as Integer.parseInt("12"), which throws
         * NumberFormatException on non-numeric text.
         */
        private String mechanismId;
        private String mechanismName;
        private String courseName;
        /**
         * Prices are stored as text, so any arithmetic needs parsing first. courseDiscountsAmount
         * is a separate field and is not computed here: original "100" with discount price "80"
         * leaves the amount as whatever setCourseDiscountsAmount stored.
         */
        private String courseOriginalPrice;
        private String courseDiscountsPrice;
        private String courseDiscountsAmount;
        /**
         * The single string experienceCourseLabels and the list experienceCourseLabelList are
         * independent. Setting one does not split into or join the other.
         */
        private String experienceCourseLabels;
        private String experienceCoursePictureUrl;
        /**
         * The course hour is text, not a number, so it must be parsed before it can be summed or
         * compared numerically.
         */
        private String experienceCourseHour;
        /**
         * Start and end dates are plain strings. Ordering or range checks need parsing, and
         * nothing here checks that the start comes before the end.
         */
        private String experienceCourseStartDate;
        private String experienceCourseEndDate;
        private String experienceCourseAddress;
        private String experienceCourseProfile;
        private String experienceCourseOnlineVideoUrl;
        private Object experienceCourseOnlineVideoIconUrl;
        private String courseType;
        private String location;
        private String cusKeyid;
        /**
         * Object here, while MechanismInfoBean declares mechanismAddress as String, so code that
         * moves values between the two types must check the type first.
         */
        private Object mechanismAddress;
        /**
         * An int, so it holds whole numbers only and reads 0 when never set.
         */
        private int mechanismDistance;
        private String createTime;
        private String updateTime;
        /**
         * An int flag here, while SparringMechanismPublishTicketListBean declares delFlag as
         * boolean.
         */
        private int delFlag;
        private List<String> experienceCourseLabelList;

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

        public Object getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(Object contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentVideoCoverUrl() {
            return contentVideoCoverUrl;
        }

        public void setContentVideoCoverUrl(String contentVideoCoverUrl) {
            this.contentVideoCoverUrl = contentVideoCoverUrl;
        }

        public Object getContentVideoUrl() {
            return contentVideoUrl;
        }

        public void setContentVideoUrl(Object contentVideoUrl) {
            this.contentVideoUrl = contentVideoUrl;
        }

        public Object getContentIconUrl() {
            return contentIconUrl;
        }

        public void setContentIconUrl(Object contentIconUrl) {
            this.contentIconUrl = contentIconUrl;
        }

        public String getHomePageShowUrl() {
            return homePageShowUrl;
        }

        public void setHomePageShowUrl(String homePageShowUrl) {
            this.homePageShowUrl = homePageShowUrl;
        }

        public Object getHomePageShowFlag() {
            return homePageShowFlag;
        }

        public void setHomePageShowFlag(Object homePageShowFlag) {
            this.homePageShowFlag = homePageShowFlag;
        }

        public Object getHomeBannerShowFlag() {
            return homeBannerShowFlag;
        }

        public void setHomeBannerShowFlag(Object homeBannerShowFlag) {
            this.homeBannerShowFlag = homeBannerShowFlag;
        }

        public int getContentBrowseCount() {
            return contentBrowseCount;
        }

        public void setContentBrowseCount(int contentBrowseCount) {
            this.contentBrowseCount = contentBrowseCount;
        }

        public int getContentCommentCount() {
            return contentCommentCount;
        }

        public void setContentCommentCount(int contentCommentCount) {
            this.contentCommentCount = contentCommentCount;
        }

        public Object getContentHotFlag() {
            return contentHotFlag;
        }

        public void setContentHotFlag(Object contentHotFlag) {
            this.contentHotFlag = contentHotFlag;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getOpenId() {
            return openId;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        public Object getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(Object collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public Object getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(Object evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public String getExperienceId() {
            return experienceId;
        }

        public void setExperienceId(String experienceId) {
            this.experienceId = experienceId;
        }

        public String getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseOriginalPrice() {
            return courseOriginalPrice;
        }

        public void setCourseOriginalPrice(String courseOriginalPrice) {
            this.courseOriginalPrice = courseOriginalPrice;
        }

        public String getCourseDiscountsPrice() {
            return courseDiscountsPrice;
        }

        public void setCourseDiscountsPrice(String courseDiscountsPrice) {
            this.courseDiscountsPrice = courseDiscountsPrice;
        }

        public String getCourseDiscountsAmount() {
            return courseDiscountsAmount;
        }

        public void setCourseDiscountsAmount(String courseDiscountsAmount) {
            this.courseDiscountsAmount = courseDiscountsAmount;
        }

        public String getExperienceCourseLabels() {
            return experienceCourseLabels;
        }

        public void setExperienceCourseLabels(String experienceCourseLabels) {
            this.experienceCourseLabels = experienceCourseLabels;
        }

        public String getExperienceCoursePictureUrl() {
            return experienceCoursePictureUrl;
        }

        public void setExperienceCoursePictureUrl(String experienceCoursePictureUrl) {
            this.experienceCoursePictureUrl = experienceCoursePictureUrl;
        }

        public String getExperienceCourseHour() {
            return experienceCourseHour;
        }

        public void setExperienceCourseHour(String experienceCourseHour) {
            this.experienceCourseHour = experienceCourseHour;
        }

        public String getExperienceCourseStartDate() {
            return experienceCourseStartDate;
        }

        public void setExperienceCourseStartDate(String experienceCourseStartDate) {
            this.experienceCourseStartDate = experienceCourseStartDate;
        }

        public String getExperienceCourseEndDate() {
            return experienceCourseEndDate;
        }

        public void setExperienceCourseEndDate(String experienceCourseEndDate) {
            this.experienceCourseEndDate = experienceCourseEndDate;
        }

        public String getExperienceCourseAddress() {
            return experienceCourseAddress;
        }

        public void setExperienceCourseAddress(String experienceCourseAddress) {
            this.experienceCourseAddress = experienceCourseAddress;
        }

        public String getExperienceCourseProfile() {
            return experienceCourseProfile;
        }

        public void setExperienceCourseProfile(String experienceCourseProfile) {
            this.experienceCourseProfile = experienceCourseProfile;
        }

        public String getExperienceCourseOnlineVideoUrl() {
            return experienceCourseOnlineVideoUrl;
        }

        public void setExperienceCourseOnlineVideoUrl(String experienceCourseOnlineVideoUrl) {
            this.experienceCourseOnlineVideoUrl = experienceCourseOnlineVideoUrl;
        }

        public Object getExperienceCourseOnlineVideoIconUrl() {
            return experienceCourseOnlineVideoIconUrl;
        }

        public void setExperienceCourseOnlineVideoIconUrl(Object experienceCourseOnlineVideoIconUrl) {
            this.experienceCourseOnlineVideoIconUrl = experienceCourseOnlineVideoIconUrl;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getCusKeyid() {
            return cusKeyid;
        }

        public void setCusKeyid(String cusKeyid) {
            this.cusKeyid = cusKeyid;
        }

        public Object getMechanismAddress() {
            return mechanismAddress;
        }

        public void setMechanismAddress(Object mechanismAddress) {
            this.mechanismAddress = mechanismAddress;
        }

        public int getMechanismDistance() {
            return mechanismDistance;
        }

        public void setMechanismDistance(int mechanismDistance) {
            this.mechanismDistance = mechanismDistance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public List<String> getExperienceCourseLabelList() {
            // Returns the live list. It is null until set and is not built from
            // experienceCourseLabels.
            return experienceCourseLabelList;
        }

        public void setExperienceCourseLabelList(List<String> experienceCourseLabelList) {
            this.experienceCourseLabelList = experienceCourseLabelList;
        }
    }
}
