/*
 * Response body for application records. It extends ManagerHttpResult and adds data. Each DataBean
 * holds the other party's name and phone, an identity code and a confirmation time, all as
 * strings.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 申请记录列表.
 */
public class ApplyRecordBean extends ManagerHttpResult {

    /**
     * Null until set. Nothing defaults it to an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String otherName;
        private String otherPhone;
        /**
         * "0" 操作员, "1" 学生, 其余为老师.
         */
        private String identity;
        /**
         * Kept as text. No parsing or formatting happens here, so callers get it exactly as it was
         * set.
         */
        private String confirmTime;

        public String getOtherName() {
            return otherName;
        }

        public void setOtherName(String otherName) {
            this.otherName = otherName;
        }

        public String getOtherPhone() {
            return otherPhone;
        }

        public void setOtherPhone(String otherPhone) {
            this.otherPhone = otherPhone;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }
    }
}
