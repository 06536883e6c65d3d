/*
 * Holds the data for adding an online course: the organisation and teacher it belongs to, the
 * course id, name and time, and a nested list of students, each with its own course id, student id
 * and name. Every value is a plain string read and written through getters and setters with no
 * checks, so each field stays null until it is set.
 */
package com.sybetra.music.training.teachermanager.bean;

import java.util.List;

/**
 * 功能：在线列表对象
 */
public class AddSparringBean {
    /**
     * "mechanismId": "",
     * "onlineCourseId": "",
     * "onlineCourseName": "",
     * "onlineCourseStudentList": [],
     * "onlineCourseTime": "",
     * "teacherId": "",
     * "teacherName": ""
     */
    private String mechanismId;
    private String onlineCourseId;
    private String onlineCourseName;
    /**
     * Each student entry carries its own onlineCourseId, and nothing here keeps it equal to the
     * outer onlineCourseId, so whoever fills the list must set both. The setter stores the given
     * list and the getter returns that same instance, not a copy, so later edits to the list show
     * through.
     */
    private List<StudentBean> onlineCourseStudentList;
    private String onlineCourseTime;
    private String teacherId;
    private String teacherName;

    public String getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(String mechanismId) {
        this.mechanismId = mechanismId;
    }

    public String getOnlineCourseId() {
        return onlineCourseId;
    }

    public void setOnlineCourseId(String onlineCourseId) {
        this.onlineCourseId = onlineCourseId;
    }

    public String getOnlineCourseName() {
        return onlineCourseName;
    }

    public void setOnlineCourseName(String onlineCourseName) {
        this.onlineCourseName = onlineCourseName;
    }

    public String getOnlineCourseTime() {
        return onlineCourseTime;
    }

    public void setOnlineCourseTime(String onlineCourseTime) {
        this.onlineCourseTime = onlineCourseTime;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<StudentBean> getOnlineCourseStudentList() {
        return onlineCourseStudentList;
    }

    public void setOnlineCourseStudentList(List<StudentBean> onlineCourseStudentList) {
        this.onlineCourseStudentList = onlineCourseStudentList;
    }

    /**
     * Being a static nested class, a student entry can be created without an outer AddSparringBean
     * instance. Its three fields match the keys of the student objects in the sample above.
     */
    public static class StudentBean {
        /**
         * "onlineCourseId": "",
         * "onlineStudentId": "",
         * "onlineStudentName": ""
         */
        private String onlineCourseId;
        private String onlineStudentId;
        private String onlineStudentName;

        public String getOnlineCourseId() {
            return onlineCourseId;
        }

        public void setOnlineCourseId(String onlineCourseId) {
            this.onlineCourseId = onlineCourseId;
        }

        public String getOnlineStudentId() {
            return onlineStudentId;
        }

        public void setOnlineStudentId(String onlineStudentId) {
            this.onlineStudentId = onlineStudentId;
        }

        public String getOnlineStudentName() {
            return onlineStudentName;
        }

        public void setOnlineStudentName(String onlineStudentName) {
            this.onlineStudentName = onlineStudentName;
        }
    }
}
