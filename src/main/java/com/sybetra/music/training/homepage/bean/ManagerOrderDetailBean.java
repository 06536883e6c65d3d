/*
 * Models a server reply that lists promotion orders, adding one list field to whatever
 * ManagerHttpResult carries. Each order is a PromotionOrderInfoListBean with an id, a student
 * name, a phone, an exact decimal price, a creation time and a pay flag. Every accessor stores or
 * returns its field with no checks or copies, so the list passed to the setter is the same list
 * the getter later returns.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.math.BigDecimal;
import java.util.List;

public class ManagerOrderDetailBean extends ManagerHttpResult{

    /**
     * Stays null until set, so a reply without the list leaves it null rather than empty; check
     * before iterating.
     */
    private List<PromotionOrderInfoListBean> promotionOrderInfoList;

    public List<PromotionOrderInfoListBean> getPromotionOrderInfoList() {
        return promotionOrderInfoList;
    }

    public void setPromotionOrderInfoList(List<PromotionOrderInfoListBean> promotionOrderInfoList) {
        this.promotionOrderInfoList = promotionOrderInfoList;
    }

    public static class PromotionOrderInfoListBean {

        private long promotionId;
        private String promotionStudentName;
        private String promotionUserPhone;
        /**
         * BigDecimal keeps the price exact, so 0.1 plus 0.2 sums to 0.3 with no binary rounding;
         * it may be null when unset.
         */
        private BigDecimal promotionPrice;
        /**
         * A primitive long, so an unset value reads as 0, not null.
         */
        private long createTime;
        /**
         * Defaults to 0 when unset; this class does not define what each flag value means.
         */
        private int promotionPayFlag;

        public long getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public String getPromotionStudentName() {
            return promotionStudentName;
        }

        public void setPromotionStudentName(String promotionStudentName) {
            this.promotionStudentName = promotionStudentName;
        }

        public String getPromotionUserPhone() {
            return promotionUserPhone;
        }

        public void setPromotionUserPhone(String promotionUserPhone) {
            this.promotionUserPhone = promotionUserPhone;
        }

        public BigDecimal getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(BigDecimal promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPromotionPayFlag() {
            return promotionPayFlag;
        }

        public void setPromotionPayFlag(int promotionPayFlag) {
            this.promotionPayFlag = promotionPayFlag;
        }
    }
}
