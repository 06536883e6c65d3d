/*
 * Result type that extends ManagerHttpResult with a list of per-course records. Each record
 * carries the course id, its mechanism id, name, price, teacher count, remarks and two student
 * counts. The outer class only stores and returns the list reference it is given, and each record
 * is a plain holder whose fields are written and read only through accessors.
 */
package com.sybetra.music.training.studentmanager.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

public class CoursePriceBean extends ManagerHttpResult{

    /**
     * Stays null until setData is called, so callers iterating the result should expect null as
     * well as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be created without an outer CoursePriceBean instance.
     */
    public static class DataBean {
        private int courseId;
        private int mechanismId;
        /**
         * Fields typed Object keep whatever value is assigned, with no conversion or checking, so
         * callers must cast them to a concrete type before use.
         */
        private Object teacherVOList;
        private String courseName;
        private Object courseHourNum;
        /**
         * Whole-number price held as int; a record that is never populated leaves this and the
         * other int fields at zero.
         */
        private int coursePrice;
        private int teacherNum;
        private String remarks;
        /**
         * Both student counts are stored independently, and nothing here keeps the not-in-class
         * count at or below the total.
         */
        private int courseAllStudentNum;
        private int courseNotInClassStudentNum;
        private Object createTime;
        private Object updateTime;
        /**
         * UpdateStudentSuccessBean holds its deletion flag as an int, but here it is an Object, so
         * an unset value reads as null rather than zero.
         */
        private Object delFlag;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public Object getTeacherVOList() {
            return teacherVOList;
        }

        public void setTeacherVOList(Object teacherVOList) {
            this.teacherVOList = teacherVOList;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public Object getCourseHourNum() {
            return courseHourNum;
        }

        public void setCourseHourNum(Object courseHourNum) {
            this.courseHourNum = courseHourNum;
        }

        public int getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(int coursePrice) {
            this.coursePrice = coursePrice;
        }

        public int getTeacherNum() {
            return teacherNum;
        }

        public void setTeacherNum(int teacherNum) {
            this.teacherNum = teacherNum;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getCourseAllStudentNum() {
            return courseAllStudentNum;
        }

        public void setCourseAllStudentNum(int courseAllStudentNum) {
            this.courseAllStudentNum = courseAllStudentNum;
        }

        public int getCourseNotInClassStudentNum() {
            return courseNotInClassStudentNum;
        }

        public void setCourseNotInClassStudentNum(int courseNotInClassStudentNum) {
            this.courseNotInClassStudentNum = courseNotInClassStudentNum;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }
    }
}
