/*
 * Models the result of an HTTP request as a ManagerHttpResult subclass whose data is a list of
 * DataBean entries. Each entry pairs a hot word with promotion values. Fields are only stored and
 * returned, with no conversion.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

public class SearchHotWordsBean extends ManagerHttpResult {

    private List<DataBean> data;

    /**
     * Returns the stored reference itself, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String hotWord;
        /**
         * A long, unlike the int ids used elsewhere in these beans, so narrowing it to int can
         * overflow.
         */
        private long promotionId;
        /**
         * Declared as Object, so its runtime type must be checked before casting.
         */
        private Object mechanismId;
        private String promotionType;
        private Object promotionName;
        private int searchType;
        private String promotionIcon;

        public String getHotWord() {
            return hotWord;
        }

        public void setHotWord(String hotWord) {
            this.hotWord = hotWord;
        }

        public long getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(long promotionId) {
            this.promotionId = promotionId;
        }

        public Object getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(Object mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public Object getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(Object promotionName) {
            this.promotionName = promotionName;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public String getPromotionIcon() {
            return promotionIcon;
        }

        public void setPromotionIcon(String promotionIcon) {
            this.promotionIcon = promotionIcon;
        }
    }
}
