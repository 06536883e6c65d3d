/*
 * Request body for adding a teacher: organisation id, name, phone, an int onlineFlag and the
 * courses taught, all set through setters with no getters.
 */
package com.sybetra.music.training.teachermanager.bean;

import java.util.List;

/**
 * 添加老师的请求体
 */
public class AddTeacherBean {

    private int mechanismId;
    private String teacherName;
    private String teacherPhone;
    /**
     * Stays 0 unless set.
     */
    private int onlineFlag;
    private List<TeacherCourseListBean> teacherCourseList;

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public void setOnlineFlag(int onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public void setTeacherCourseList(List<TeacherCourseListBean> teacherCourseList) {
        // Stored as passed, without copying.
        this.teacherCourseList = teacherCourseList;
    }

    /**
     * 任课课程: courseId, courseName, teacherPrice
     */
    public static class TeacherCourseListBean extends TeacherManagermentBean.TeacherCourseBean {
    }
}
