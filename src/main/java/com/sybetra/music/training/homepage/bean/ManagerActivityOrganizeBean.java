/*
 * Response body for a list of promotions. Each promotion is a flat record of promotion details,
 * owning mechanism, flags, counts, timestamps and coordinates. Many fields are typed Object, so
 * their values keep whatever untyped form was set, and callers must check and cast them before
 * use. Numeric primitives default to zero when absent while reference fields stay null, so for
 * ids, flags, prices and coordinates zero and missing look the same.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.Date;
import java.util.List;

public class ManagerActivityOrganizeBean extends ManagerHttpResult {


    /**
     * Null until set; no empty list is created here, so readers should guard before iterating.
     */
    private List<AllPromotionInfoListBean> allPromotionInfoList;

    public List<AllPromotionInfoListBean> getAllPromotionInfoList() {
        return allPromotionInfoList;
    }

    public void setAllPromotionInfoList(List<AllPromotionInfoListBean> allPromotionInfoList) {
        this.allPromotionInfoList = allPromotionInfoList;
    }

    public static class AllPromotionInfoListBean {

        /**
         * The promotion id is a long while mechanismId below is an int, so the two differ in range
         * and cannot be swapped without a cast.
         */
        private long promotionId;
        private int mechanismId;
        /**
         * Typed Object rather than String, so reading the name needs a type check or toString
         * before it can be shown.
         */
        private Object mechanismName;
        private Object mechanismDescription;
        private String promotionType;
        private String promotionName;
        /**
         * A double, so sums of prices can pick up binary rounding, and any displayed amount should
         * be formatted explicitly.
         */
        private double promotionPrice;
        /**
         * Start and end are raw long values taken as given, and nothing here checks that the end
         * comes after the start.
         */
        private long promotionStartTime;
        private long promotionEndTime;
        private String promotionDescription;
        private String promotionThumb;
        /**
         * The experience-class fields from here on are all typed Object, so whatever shape they
         * arrive in is kept untyped and must be inspected before use.
         */
        private Object experienceClassIds;
        private Object mainMechanismexperienceClassInfoList;
        private Object acceptMechanismexperienceClassInfoList;
        private Object selfMechanismexperienceClassInfoList;
        /**
         * The int flags here and below (isSale, unionFlag, delFlag, agreeFlag, unionMechansinFlag)
         * read as 0 when absent, and this class attaches no meaning to any value.
         */
        private int isSale;
        private int unionFlag;
        /**
         * createTime is a Date while updateTime is an Object, so the two timestamps need different
         * handling when compared or formatted.
         */
        private Date createTime;
        private Object updateTime;
        private int delFlag;
        /**
         * A plain int count that defaults to 0 when absent.
         */
        private int orderCount;
        private String promotionIcon;
        private Object mechanismPhone;
        private Object mechanismAddress;
        private int agreeFlag;
        private int unionMechansinFlag;
        /**
         * Longitude and latitude are doubles defaulting to 0.0, which is itself a valid
         * coordinate, so a missing position cannot be told from one at 0,0.
         */
        private double longiTude;
        private double latiTude;

        public long getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public Object getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(Object mechanismName) {
            this.mechanismName = mechanismName;
        }

        public Object getMechanismDescription() {
            return mechanismDescription;
        }

        public void setMechanismDescription(Object mechanismDescription) {
            this.mechanismDescription = mechanismDescription;
        }

        /**
         * The coordinate accessors sit here, apart from the fields' declaration order; they only
         * read and write the field.
         */
        public double getLongiTude() {
            return longiTude;
        }

        public void setLongiTude(double longiTude) {
            this.longiTude = longiTude;
        }

        public double getLatiTude() {
            return latiTude;
        }

        public void setLatiTude(double latiTude) {
            this.latiTude = latiTude;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public long getPromotionStartTime() {
            return promotionStartTime;
        }

        public void setPromotionStartTime(long promotionStartTime) {
            this.promotionStartTime = promotionStartTime;
        }

        public long getPromotionEndTime() {
            return promotionEndTime;
        }

        public void setPromotionEndTime(long promotionEndTime) {
            this.promotionEndTime = promotionEndTime;
        }

        public String getPromotionDescription() {
            return promotionDescription;
        }

        public void setPromotionDescription(String promotionDescription) {
            this.promotionDescription = promotionDescription;
        }

        public String getPromotionThumb() {
            return promotionThumb;
        }

        public void setPromotionThumb(String promotionThumb) {
            this.promotionThumb = promotionThumb;
        }

        /**
         * Returns the raw Object as stored; a caller expecting a list or string must check its
         * runtime type first.
         */
        public Object getExperienceClassIds() {
            return experienceClassIds;
        }

        public void setExperienceClassIds(Object experienceClassIds) {
            this.experienceClassIds = experienceClassIds;
        }

        public Object getMainMechanismexperienceClassInfoList() {
            return mainMechanismexperienceClassInfoList;
        }

        public void setMainMechanismexperienceClassInfoList(Object mainMechanismexperienceClassInfoList) {
            this.mainMechanismexperienceClassInfoList = mainMechanismexperienceClassInfoList;
        }

        public Object getAcceptMechanismexperienceClassInfoList() {
            return acceptMechanismexperienceClassInfoList;
        }

        public void setAcceptMechanismexperienceClassInfoList(Object acceptMechanismexperienceClassInfoList) {
            this.acceptMechanismexperienceClassInfoList = acceptMechanismexperienceClassInfoList;
        }

        public Object getSelfMechanismexperienceClassInfoList() {
            return selfMechanismexperienceClassInfoList;
        }

        public void setSelfMechanismexperienceClassInfoList(Object selfMechanismexperienceClassInfoList) {
            this.selfMechanismexperienceClassInfoList = selfMechanismexperienceClassInfoList;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getUnionFlag() {
            return unionFlag;
        }

        public void setUnionFlag(int unionFlag) {
            this.unionFlag = unionFlag;
        }

        /**
         * Returns the same Date instance that is stored, so changing it through the returned
         * reference also changes this bean.
         */
        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getPromotionIcon() {
            return promotionIcon;
        }

        public void setPromotionIcon(String promotionIcon) {
            this.promotionIcon = promotionIcon;
        }

        public Object getMechanismPhone() {
            return mechanismPhone;
        }

        public void setMechanismPhone(Object mechanismPhone) {
            this.mechanismPhone = mechanismPhone;
        }

        public Object getMechanismAddress() {
            return mechanismAddress;
        }

        public void setMechanismAddress(Object mechanismAddress) {
            this.mechanismAddress = mechanismAddress;
        }

        public int getAgreeFlag() {
            return agreeFlag;
        }

        public void setAgreeFlag(int agreeFlag) {
            this.agreeFlag = agreeFlag;
        }

        /**
         * Kept separate from unionFlag above; the class stores both independently and never
         * derives one from the other.
         */
        public int getUnionMechansinFlag() {
            return unionMechansinFlag;
        }

        public void setUnionMechansinFlag(int unionMechansinFlag) {
            this.unionMechansinFlag = unionMechansinFlag;
        }
    }
}
