/*
 * Models a server response that extends ManagerHttpResult and carries a list of DataBean entries.
 * Each entry holds the id, cusKeyid, avatar, address, telephone, name, label, certification flag,
 * distance, coordinates and coupon flag for one mechanism. The outer and inner classes are plain
 * holders with getters and setters and no logic.
 */
package com.sybetra.music.training.near.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

public class SearchOrganizaBean extends ManagerHttpResult {

    /**
     * Stays null until setData is called, which a response with no data list may never do. getData
     * hands back this same list reference, so changes made by a caller show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, and every field is a String or a primitive. An entry can therefore
     * go through Java serialization, for example as a Bundle extra, without extra work.
     */
    public static class DataBean implements Serializable {

        private String mechanismId;
        private String cusKeyid;
        private String mechanismAvatar;
        private String mechanismAddress;
        private String mechanismTel;
        private String mechanismName;
        /**
         * Kept as an int rather than a boolean, so the certified states are whatever numbers the
         * response sends. An unset value reads as 0.
         */
        private int mechanismCertified;
        private String mechanismLabel;
        /**
         * An int, so this field cannot hold a fractional distance. An entry without a distance
         * reads as 0.
         */
        private int mechanismDistance;
        /**
         * Both coordinates are primitive doubles that default to 0.0. A missing coordinate
         * therefore looks the same as a real value of 0.0.
         */
        private double mechanismLongitude;
        private double mechanismLatitude;
        /**
         * Because it is a boolean, its getter follows the JavaBean "is" prefix as
         * isCheckMechanismCoupon, not getCheckMechanismCoupon.
         */
        private boolean checkMechanismCoupon;

        public String getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getCusKeyid() {
            return cusKeyid;
        }

        public void setCusKeyid(String cusKeyid) {
            this.cusKeyid = cusKeyid;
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

        public String getMechanismTel() {
            return mechanismTel;
        }

        public void setMechanismTel(String mechanismTel) {
            this.mechanismTel = mechanismTel;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public int getMechanismCertified() {
            return mechanismCertified;
        }

        public void setMechanismCertified(int mechanismCertified) {
            this.mechanismCertified = mechanismCertified;
        }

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

        public boolean isCheckMechanismCoupon() {
            return checkMechanismCoupon;
        }

        public void setCheckMechanismCoupon(boolean checkMechanismCoupon) {
            this.checkMechanismCoupon = checkMechanismCoupon;
        }
    }
}
