/*
 * Holds the detail data for one mechanism as plain fields with getters and setters, and does no
 * parsing, validation or copying. The outer object combines flat values (labels, description,
 * coupon values) with lists of VideoBean and PictureBean and one MechanismInfoBean.
 * MechanismInfoBean in turn holds a list of MechanismCourseListBean.
 * SparringMechanismPublishTicketListBean is declared alongside as a separate nested type. No state
 * is shared between instances and no call order is needed. Each getter returns whatever its setter
 * last stored, or the Java default (null, 0, 0.0 or false) if it was never called.
 */
package com.sybetra.music.training.near.bean;

import java.io.Serializable;
import java.util.List;

public class OrganizeDetailData {

    /**
     * Every list field starts as null, not as an empty list, and no code here creates one, so
     * callers that iterate a list must handle null.
     */
    private List<String> supportMechanismLabel;
    private String mechanismDesc;
    /**
     * Defaults to 0 and is not tied to checkCoupon. Nothing stops a negative value, so
     * setCouponCount(-1) is stored as -1.
     */
    private int couponCount;
    /**
     * A primitive that defaults to false. Its getter uses the is prefix (isCheckCoupon), which
     * matters to any code that finds accessors by name.
     */
    private boolean checkCoupon;
    private List<VideoBean> videoList;
    private List<PictureBean> picList;
    private MechanismInfoBean mechanismInfo;

    public List<String> getSupportMechanismLabel() {
        // Returns the stored reference itself, so adding to or removing from the returned list
        // changes the state of this object.
        return supportMechanismLabel;
    }

    public void setSupportMechanismLabel(List<String> supportMechanismLabel) {
        // Stores the caller's list as given, null included, so later changes the caller makes to
        // that list show up through the getter.
        this.supportMechanismLabel = supportMechanismLabel;
    }

    public String getMechanismDesc() {
        return mechanismDesc;
    }

    public void setMechanismDesc(String mechanismDesc) {
        this.mechanismDesc = mechanismDesc;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public boolean isCheckCoupon() {
        return checkCoupon;
    }

    public void setCheckCoupon(boolean checkCoupon) {
        this.checkCoupon = checkCoupon;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoBean> videoList) {
        this.videoList = videoList;
    }

    public List<PictureBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PictureBean> picList) {
        this.picList = picList;
    }

    public MechanismInfoBean getMechanismInfo() {
        return mechanismInfo;
    }

    public void setMechanismInfo(MechanismInfoBean mechanismInfo) {
        this.mechanismInfo = mechanismInfo;
    }

    /**
     * Static nested class, so an instance can be created and filled without any
     * OrganizeDetailData. The outer object reaches it only through setMechanismInfo.
     */
    public static class MechanismInfoBean {
        /**
         * 机构地址
         */
        private String mechanismAddress;
        /**
         * 纬度
         */
        private double mechanismLatitude;
        /**
         * 经度
         */
        private double mechanismLongitude;
        /**
         * 认证情况
         */
        private int mechanismCertified;
        /**
         * 机构id
         */
        private int mechanismId;
        /**
         * 机构名称
         */
        private String mechanismName;
        /**
         * 机构手机号
         */
        private String mechanismTel;
        /**
         * 机构图片列表
         */
        private List<String> mechanismBannerList;
        /**
         * 机构课程列表
         */
        private List<MechanismCourseListBean> mechanismCourseList;
        /**
         * 机构营业时间列表
         */
        private List<String> mechanismWorkTimeList;

        public String getMechanismAddress() {
            return mechanismAddress;
        }

        public void setMechanismAddress(String mechanismAddress) {
            this.mechanismAddress = mechanismAddress;
        }

        public double getMechanismLatitude() {
            // Latitude and longitude are primitive doubles that default to 0.0. An object whose
            // coordinates were never set therefore reads (0.0, 0.0), and this class cannot tell
            // that apart from a real value of zero.
            return mechanismLatitude;
        }

        public void setMechanismLatitude(double mechanismLatitude) {
            this.mechanismLatitude = mechanismLatitude;
        }

        public double getMechanismLongitude() {
            return mechanismLongitude;
        }

        public void setMechanismLongitude(double mechanismLongitude) {
            this.mechanismLongitude = mechanismLongitude;
        }

        public int getMechanismCertified() {
            // Any int is stored as given, because the class defines no range or meaning for the
            // values.
            return mechanismCertified;
        }

        public void setMechanismCertified(int mechanismCertified) {
            this.mechanismCertified = mechanismCertified;
        }

        public int getMechanismId() {
            // An int that defaults to 0, so an object whose id was never set reads the same as one
            // set to 0.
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

        public String getMechanismTel() {
            return mechanismTel;
        }

        public void setMechanismTel(String mechanismTel) {
            this.mechanismTel = mechanismTel;
        }

        public List<String> getMechanismBannerList() {
            return mechanismBannerList;
        }

        public void setMechanismBannerList(List<String> mechanismBannerList) {
            this.mechanismBannerList = mechanismBannerList;
        }

        public List<MechanismCourseListBean> getMechanismCourseList() {
            // Returns the live list. Calling setChecked on one of its elements changes the same
            // object held here, because elements are shared references and are not copied.
            return mechanismCourseList;
        }

        public void setMechanismCourseList(List<MechanismCourseListBean> mechanismCourseList) {
            this.mechanismCourseList = mechanismCourseList;
        }

        public List<String> getMechanismWorkTimeList() {
            return mechanismWorkTimeList;
        }

        public void setMechanismWorkTimeList(List<String> mechanismWorkTimeList) {
            this.mechanismWorkTimeList = mechanismWorkTimeList;
        }

        /**
         * Implements Serializable, and its fields are int, String and Boolean, all of which
         * serialize by default. Because the class is static it holds no reference to an enclosing
         * MechanismInfoBean, so serializing a course does not pull that object in.
         */
        public static class MechanismCourseListBean implements Serializable {
            /**
             * 课程id
             */
            private int courseId;
            /**
             * 课程名称
             */
            private String courseName;

            /**
             * 是否选中
             */
            private Boolean isChecked = false;


            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public Boolean getChecked() {
                // Returns the Boolean wrapper. It starts as false from the field initializer, but
                // after setChecked(null) it holds null, and then unboxing it, as in if
                // (course.getChecked()), throws NullPointerException.
                return isChecked;
            }

            public void setChecked(Boolean checked) {
                // Assigns without this. because the parameter name checked differs from the field
                // name isChecked.
                isChecked = checked;
            }
        }
    }

    /**
     * Holds a name and a URL as plain strings. No format check is made and the two are not tied
     * together.
     */
    public static class PictureBean {
        private String picName;
        private String picUrl;

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * Holds three independent strings. Setting the URL does not fill in the name or the thumbnail.
     */
    public static class VideoBean {
        private String videoThump;
        private String videoName;
        private String videoUrl;

        public String getVideoThump() {
            return videoThump;
        }

        public void setVideoThump(String videoThump) {
            this.videoThump = videoThump;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

    }

    /**
     * Keeps its four time values as String, so any time test, such as whether now lies between
     * expStartTime and expEndTime, needs parsing first, and this class does none.
     */
    public static class SparringMechanismPublishTicketListBean {
        private boolean availableStatus;
        private String createTime;
        private boolean delFlag;
        private String expEndTime;
        private String expStartTime;
        /**
         * expTicketCount and expTicketResidual are independent ints. The class does not keep the
         * residual at or below the count, so residual 5 with count 3 is stored as is.
         */
        private int expTicketCount;
        private String expTicketDescription;
        private String expTicketName;
        private int expTicketPkId;
        private int expTicketResidual;
        private String expTicketTypeIcon;
        private int expTicketTypePkId;
        private int mechanismId;
        private String updateTime;

        /**
         * A boolean that defaults to false and is set only through setReceived. It is independent
         * of availableStatus and delFlag.
         */
        private boolean received;

        public boolean isAvailableStatus() {
            // Uses the is prefix like the other boolean accessors here, so name-based mapping must
            // expect isAvailableStatus and not getAvailableStatus.
            return availableStatus;
        }

        public void setAvailableStatus(boolean availableStatus) {
            this.availableStatus = availableStatus;
        }

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        public void setDelFlag(boolean delFlag) {
            this.delFlag = delFlag;
        }

        public String getExpEndTime() {
            return expEndTime;
        }

        public void setExpEndTime(String expEndTime) {
            this.expEndTime = expEndTime;
        }

        public String getExpStartTime() {
            return expStartTime;
        }

        public void setExpStartTime(String expStartTime) {
            this.expStartTime = expStartTime;
        }

        public int getExpTicketCount() {
            return expTicketCount;
        }

        public void setExpTicketCount(int expTicketCount) {
            this.expTicketCount = expTicketCount;
        }

        public String getExpTicketDescription() {
            return expTicketDescription;
        }

        public void setExpTicketDescription(String expTicketDescription) {
            this.expTicketDescription = expTicketDescription;
        }

        public String getExpTicketName() {
            return expTicketName;
        }

        public void setExpTicketName(String expTicketName) {
            this.expTicketName = expTicketName;
        }

        public int getExpTicketPkId() {
            return expTicketPkId;
        }

        public void setExpTicketPkId(int expTicketPkId) {
            this.expTicketPkId = expTicketPkId;
        }

        public int getExpTicketResidual() {
            return expTicketResidual;
        }

        public void setExpTicketResidual(int expTicketResidual) {
            this.expTicketResidual = expTicketResidual;
        }

        public String getExpTicketTypeIcon() {
            return expTicketTypeIcon;
        }

        public void setExpTicketTypeIcon(String expTicketTypeIcon) {
            this.expTicketTypeIcon = expTicketTypeIcon;
        }

        public int getExpTicketTypePkId() {
            return expTicketTypePkId;
        }

        public void setExpTicketTypePkId(int expTicketTypePkId) {
            this.expTicketTypePkId = expTicketTypePkId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
