/*
 * Response body for the people applying to an institution. It extends the shared ManagerHttpResult
 * and adds otherList, which holds one entry per applicant. Plain getters and setters read and fill
 * each entry.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 机构申请管理列表: 申请加入本机构的用户.
 */
public class ApplyOrganizaListBean extends ManagerHttpResult {

    /**
     * Null until set. Nothing here defaults it to an empty list, so check it before iterating.
     */
    private List<OtherListBean> otherList;

    public List<OtherListBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<OtherListBean> otherList) {
        this.otherList = otherList;
    }

    /**
     * One applicant row. The ids are primitive ints, so any id that is never set reads as 0 rather
     * than null.
     */
    public static class OtherListBean {

        private int mechanismId;
        private int userId;
        private int studentId;
        private int studentInfoId;
        private String studentName;
        private String userPhone;
        /**
         * A long, unlike the int ids, so it can hold values beyond the int range.
         */
        private long updateTime;

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public int getStudentInfoId() {
            return studentInfoId;
        }

        public void setStudentInfoId(int studentInfoId) {
            this.studentInfoId = studentInfoId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
