/*
 * Reads the nearby-activity response as an HTTP result carrying a list of promotions. Each
 * promotion has its ids, organisation and promotion names, a type string and a thumbnail field.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 首页附近活动
 */
public class NearbyActivityBean extends ManagerHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The promotion id is a long, while mechanismId is an int; the two ids are typed
         * differently.
         */
        private long promotionId;
        private int mechanismId;
        private String mechanismName;
        private String promotionName;
        /**
         * "拼团活动"、"微页活动" 或 "联合活动"
         */
        private String promotionType;
        /**
         * 活动图片，JSON 数组 [{"url": ...}]
         */
        private String promotionThumb;

        public long getPromotionId() {
            return promotionId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public String getPromotionName() {
            return promotionName;
        }

        /**
         * This is the only setter, so the promotion name is the only field that can be rewritten
         * after loading.
         */
        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getPromotionThumb() {
            return promotionThumb;
        }
    }
}
