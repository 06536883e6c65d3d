/*
 * Holds one page of the user's orders as a data list. Each entry describes a promotion order by
 * its id, team id, order type code, encryOrderNumber, name, description, icon, price and
 * promotionMainPayFlag. Unlike CollectionContentBean, it does not extend ManagerHttpResult, so it
 * carries no result status of its own.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

/**
 * 我的订单列表 (一页).
 */
public class MyOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String promotionId;
        private String promotionTeamId;
        private int promotionOrderType;
        private String encryOrderNumber;
        private String promotionName;
        private String promotionDesc;
        private String promotionIcon;
        /**
         * The price is a String here, not an int as in CourseClassBean, so it must be parsed
         * before any arithmetic or comparison.
         */
        private String promotionPrice;
        private int promotionMainPayFlag;

        public String getPromotionId() {
            return promotionId;
        }

        public String getPromotionTeamId() {
            return promotionTeamId;
        }

        public int getPromotionOrderType() {
            return promotionOrderType;
        }

        public String getEncryOrderNumber() {
            return encryOrderNumber;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public String getPromotionIcon() {
            return promotionIcon;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public int getPromotionMainPayFlag() {
            return promotionMainPayFlag;
        }
    }
}
