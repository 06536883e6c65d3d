/*
 * Filled through setters only. studentId and mechanismId are ints, the contact fields and
 * verifyCode are strings, and the course list is passed in as one List.
 */
package com.sybetra.music.training.studentmanager.bean;

import java.util.List;

/**
 * 更新学生信息(含全部课程)的请求体
 */
public class StudentAddCourseBean {

    private int studentId;
    private int mechanismId;
    private String studentName;
    private String studentPhone;
    private String studentNumber;
    private String verifyCode;
    private List<StudentCourseListBean> studentCourseList;

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show up
     * here.
     */
    public void setStudentCourseList(List<StudentCourseListBean> studentCourseList) {
        this.studentCourseList = studentCourseList;
    }

    /**
     * Adds no members, so each entry carries exactly the inherited courseId, courseName, classId,
     * className and leaveCourseNum.
     */
    public static class StudentCourseListBean extends StudentManagermentBean.PageBean.ListBean.StudentCourseListBean {
    }
}
