/*
 * Models a server reply holding one organisation record, added to whatever ManagerHttpResult
 * carries. The nested PromotionMechanismInfoBean keeps two identifiers of different types, a
 * String cusKeyId and an int mechanismId, along with image, name, coordinate, business and label
 * fields. Its accessors store and return fields unchanged with no validation.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

public class ManagerOrganizeMessageBean extends ManagerHttpResult{

    /**
     * Null until set, so callers must handle a reply that has no organisation record.
     */
    private PromotionMechanismInfoBean promotionMechanismInfo;

    public PromotionMechanismInfoBean getPromotionMechanismInfo() {
        return promotionMechanismInfo;
    }

    public void setPromotionMechanismInfo(PromotionMechanismInfoBean promotionMechanismInfo) {
        this.promotionMechanismInfo = promotionMechanismInfo;
    }

    public static class PromotionMechanismInfoBean {

        private String cusKeyId;
        private String mechanismImage;
        /**
         * An int, while the to-do payload's mechanismId is a String, so matching the two needs a
         * conversion.
         */
        private int mechanismId;
        private String mechanismName;
        /**
         * Both coordinates are primitive doubles that default to 0.0, which is itself a valid
         * position, so an unset location cannot be told apart from one at 0,0.
         */
        private double longiTude;
        private double latiTude;
        private String cusMainBusiness;
        private String mechanismLabel;
        /**
         * Declared as Object, so its shape is not fixed here: whatever the setter or deserializer
         * supplies is kept as is.
         */
        private Object promotionInfoList;

        public String getCusKeyId() {
            return cusKeyId;
        }

        public void setCusKeyId(String cusKeyId) {
            this.cusKeyId = cusKeyId;
        }

        public String getMechanismImage() {
            return mechanismImage;
        }

        public void setMechanismImage(String mechanismImage) {
            this.mechanismImage = mechanismImage;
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

        public String getCusMainBusiness() {
            return cusMainBusiness;
        }

        public void setCusMainBusiness(String cusMainBusiness) {
            this.cusMainBusiness = cusMainBusiness;
        }

        public String getMechanismLabel() {
            return mechanismLabel;
        }

        public void setMechanismLabel(String mechanismLabel) {
            this.mechanismLabel = mechanismLabel;
        }

        /**
         * Returns the raw Object, so callers must check its type before casting; a cast to the
         * wrong list type throws ClassCastException.
         */
        public Object getPromotionInfoList() {
            return promotionInfoList;
        }

        public void setPromotionInfoList(Object promotionInfoList) {
            this.promotionInfoList = promotionInfoList;
        }
    }
}
