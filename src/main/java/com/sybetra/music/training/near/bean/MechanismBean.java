/*
 * Serializable list of institutions: MechanismBean only wraps mechanismList, and each
 * MechanismItemBean holds one institution's ID, avatar, address, name, phone, certification state,
 * distance and coordinates. Every member is a plain getter or setter with no conversion, so unset
 * fields stay null, 0 or 0.0.
 */
package com.sybetra.music.training.near.bean;

import java.io.Serializable;
import java.util.List;

public class MechanismBean implements Serializable {
    private List<MechanismItemBean> mechanismList;

    public List<MechanismItemBean> getMechanismList() {
        return mechanismList;
    }

    public void setMechanismList(List<MechanismItemBean> mechanismList) {
        this.mechanismList = mechanismList;
    }

    /**
     * The ID is kept as a String here, while other beans in this package hold an institution ID as
     * an int, so comparing across them needs a conversion.
     */
    public static class MechanismItemBean implements Serializable {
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

        /**
         * Certification state is a bare int; no constants or checks restrict which values are
         * stored.
         */
        public int getMechanismCertified() {
            return mechanismCertified;
        }

        public void setMechanismCertified(int mechanismCertified) {
            this.mechanismCertified = mechanismCertified;
        }

        /**
         * Distance is an int, so a fractional value must be cast before setMechanismDistance is
         * called; the unit is whatever the caller stores.
         */
        public int getMechanismDistance() {
            return mechanismDistance;
        }

        public void setMechanismDistance(int mechanismDistance) {
            this.mechanismDistance = mechanismDistance;
        }

        /**
         * Longitude and latitude default to 0.0 when never set, which cannot be told apart from a
         * real coordinate on the zero meridian or the equator.
         */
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
    }
}
