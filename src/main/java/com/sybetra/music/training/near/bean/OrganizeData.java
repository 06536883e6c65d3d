/*
 * Holds an institution listing: mechanismList carries MechanismListBean rows that a multi-type
 * list adapter can draw as either institution or activity entries, and hotList carries tag chips
 * derived from those rows. createTagList reads every row's comma-separated mechanismLabel, removes
 * duplicate tags and rebuilds hotList from them. It must therefore be called after mechanismList
 * is set, and it discards any hotList set before. MechanismListBean defines equality by
 * mechanismId alone, which governs how rows behave in sets and list lookups.
 */
package com.sybetra.music.training.near.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class OrganizeData {


    /**
     * Replaced wholesale by createTagList; a value given to setHotList is lost once that runs.
     */
    private List<HotListBean> hotList;
    private List<MechanismListBean> mechanismList;

    public List<HotListBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<HotListBean> hotList) {
        this.hotList = hotList;
    }

    public List<MechanismListBean> getMechanismList() {
        return mechanismList;
    }

    public void setMechanismList(List<MechanismListBean> mechanismList) {
        this.mechanismList = mechanismList;
    }

    /**
     * 生成热点列表数据
     */
    public List<HotListBean> createTagList() {
        // Builds the tag list in three steps: collect the tags, dedupe them through a HashSet,
        // then wrap each tag in an unchecked HotListBean whose mechanismName holds the tag text.
        // With labels "piano,violin" and "violin,drums", the set holds piano, violin and drums, so
        // three beans are returned, in HashSet order rather than input order. A null mechanismList
        // yields an empty list.
        hotList = new ArrayList<>();
        HashSet<String> tagSet = new HashSet<>();
        if (mechanismList != null) {
            for (MechanismListBean mechanismListBean : mechanismList) {
                // Null or empty labels are skipped. split does not trim, so "piano, violin" yields
                // "piano" and " violin" as two distinct tags, and trailing empty pieces are
                // dropped, so "piano," yields only "piano".
                if (!TextUtils.isEmpty(mechanismListBean.mechanismLabel)) {
                    String[] split = mechanismListBean.mechanismLabel.split(",");
                    List<String> tagList = new ArrayList<>(Arrays.asList(split));
                    tagSet.addAll(tagList);
                }
            }
        }
        List<String> tagList = new ArrayList<>(tagSet);
        for (String tag : tagList) {
            HotListBean hotListBean = new HotListBean();
            hotListBean.setMechanismName(tag);
            hotList.add(hotListBean);
        }
        // The returned list is the same object now stored in hotList, so later edits to either are
        // shared.
        return hotList;
    }

    /**
     * One selectable tag chip; the tag text lives in mechanismName.
     */
    public static class HotListBean {
        private String mechanismName;
        /**
         * 选中状态
         */
        private Boolean isChecked = false;

        /**
         * isChecked is a boxed Boolean starting at false; setChecked(null) stores null, after
         * which unboxing getChecked() into a boolean throws NullPointerException.
         */
        public Boolean getChecked() {
            return isChecked;
        }

        public void setChecked(Boolean checked) {
            isChecked = checked;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }
    }

    /**
     * A row for a multi-type list: getItemType returns ORGANIZA_ITEM (1) or ACTIVITY_ITEM (2) so
     * the adapter can pick a layout. The same bean carries both the institution fields and content
     * fields such as contentTitle and contentVideoUrl.
     */
    public static class MechanismListBean implements MultiItemEntity {
        /**
         * 机构条目
         */
        public static final int ORGANIZA_ITEM = 1;
        /**
         * 活动
         */
        public static final int ACTIVITY_ITEM = 2;

        /**
         * The only constructor always assigns the given type, so this initializer is overwritten
         * on every construction; setItemType can switch the type afterwards.
         */
        private int itemType = ORGANIZA_ITEM;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public MechanismListBean(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Required by MultiItemEntity; any int stored is returned unchanged, including values
         * other than the two constants.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
        /**
         * 课程标签
         */
        private List<String> supportMechanismLabel;

        /**
         * supportMechanismLabel is a ready-made list of labels, separate from the comma-separated
         * mechanismLabel that createTagList reads.
         */
        public List<String> getSupportMechanismLabel() {
            return supportMechanismLabel;
        }

        public void setSupportMechanismLabel(List<String> supportMechanismLabel) {
            this.supportMechanismLabel = supportMechanismLabel;
        }

        private String contentVideoCoverUrl;

        public String getContentVideoCoverUrl() {
            return contentVideoCoverUrl;
        }

        public void setContentVideoCoverUrl(String contentVideoCoverUrl) {
            this.contentVideoCoverUrl = contentVideoCoverUrl;
        }

        /**
         * contentId
         */
        private String contentId;
        /**
         * 标题
         */
        private String contentTitle;
        private List<String> contentLabelList;
        private String contentUrl;
        private String contentVideoUrl;
        private String homePageShowUrl;
        private long contentBrowseCount;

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

        public List<String> getContentLabelList() {
            return contentLabelList;
        }

        public void setContentLabelList(List<String> contentLabelList) {
            this.contentLabelList = contentLabelList;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentVideoUrl() {
            return contentVideoUrl;
        }

        public void setContentVideoUrl(String contentVideoUrl) {
            this.contentVideoUrl = contentVideoUrl;
        }

        public String getHomePageShowUrl() {
            return homePageShowUrl;
        }

        public void setHomePageShowUrl(String homePageShowUrl) {
            this.homePageShowUrl = homePageShowUrl;
        }

        /**
         * A long, so browse counts above Integer.MAX_VALUE are kept without overflow.
         */
        public long getContentBrowseCount() {
            return contentBrowseCount;
        }

        public void setContentBrowseCount(long contentBrowseCount) {
            this.contentBrowseCount = contentBrowseCount;
        }

        /**
         * 机构ID
         */
        private String mechanismId;
        /**
         * 机构图片链接
         */
        private String mechanismAvatar;
        /**
         * 地址
         */
        private String mechanismAddress;
        /**
         * 机构名称
         */
        private String mechanismName;
        /**
         * 机构电话
         */
        private String mechanismTel;
        /**
         * 认证状态
         */
        private int mechanismCertified;
        /**
         * 机构标签
         */
        private String mechanismLabel;
        /**
         * 距离信息
         */
        private int mechanismDistance;
        /**
         * 经度
         */
        private double mechanismLongitude;
        /**
         * 纬度
         */
        private double mechanismLatitude;
        /**
         * 活动列表
         */
        private List<ActivityListBean> activityList;
        /**
         * 客户唯一标识
         */
        private String cusKeyid;
        /**
         * 优惠券可用状态
         */
        private boolean checkMechanismCoupon;

        /**
         * activityList is null, not an empty list, until set.
         */
        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }


        public String getCusKeyid() {
            return cusKeyid;
        }

        public void setCusKeyid(String cusKeyid) {
            this.cusKeyid = cusKeyid;
        }

        /**
         * checkMechanismCoupon is a primitive boolean, so it reads false when never set.
         */
        public boolean isCheckMechanismCoupon() {
            return checkMechanismCoupon;
        }

        public void setCheckMechanismCoupon(boolean checkMechanismCoupon) {
            this.checkMechanismCoupon = checkMechanismCoupon;
        }

        public String getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getMechanismAvatar() {
            return mechanismAvatar;
        }

        public void setMechanismAvatar(String mechanismAvatar) {
            this.mechanismAvatar = mechanismAvatar;
        }

        public String getMechanismAddress() {
            return mechanismAddress;
        }

        public void setMechanismAddress(String mechanismAddress) {
            this.mechanismAddress = mechanismAddress;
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

        public int getMechanismCertified() {
            return mechanismCertified;
        }

        public void setMechanismCertified(int mechanismCertified) {
            this.mechanismCertified = mechanismCertified;
        }

        /**
         * mechanismLabel holds comma-separated tags; createTagList splits it on commas.
         */
        public String getMechanismLabel() {
            return mechanismLabel;
        }

        public void setMechanismLabel(String mechanismLabel) {
            this.mechanismLabel = mechanismLabel;
        }

        public int getMechanismDistance() {
            return mechanismDistance;
        }

        public void setMechanismDistance(int mechanismDistance) {
            this.mechanismDistance = mechanismDistance;
        }

        public double getMechanismLongitude() {
            return mechanismLongitude;
        }

        public void setMechanismLongitude(double mechanismLongitude) {
            this.mechanismLongitude = mechanismLongitude;
        }

        public double getMechanismLatitude() {
            return mechanismLatitude;
        }

        public void setMechanismLatitude(double mechanismLatitude) {
            this.mechanismLatitude = mechanismLatitude;
        }

        /**
         * Two rows are equal when their mechanismId strings match, whatever their item type or
         * other fields, and TextUtils.equals treats two null IDs as equal. So a set, or
         * List.remove, treats an institution row and an activity row that both have ID "7" as the
         * same element.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof MechanismListBean) {
                return TextUtils.equals(this.mechanismId, ((MechanismListBean) obj).mechanismId);
            } else {
                return false;
            }
        }

        /**
         * Matches equals: a null ID hashes to 0 and any other ID uses its String hash, so equal
         * rows always share a hash code in a HashSet or HashMap.
         */
        @Override
        public int hashCode() {
            return mechanismId == null ? 0 : mechanismId.hashCode();
        }
    }

    /**
     * One activity badge shown for an institution: an icon link and a name, both plain strings.
     */
    public static class ActivityListBean {
        private String activityIconUrl;
        private String activityName;

        public String getActivityIconUrl() {
            return activityIconUrl;
        }

        public void setActivityIconUrl(String activityIconUrl) {
            this.activityIconUrl = activityIconUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }
}
