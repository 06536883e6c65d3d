/*
 * Request body for a new student: organisation id, name, phone and a course list, all set through
 * setters only.
 */
package com.sybetra.music.training.studentmanager.bean;

import java.util.List;

/**
 * 创建学生的请求体
 */
public class UpdateStudentBean {

    private int mechanismId;
    private String studentName;
    private String studentPhone;
    private List<StudentCourseListBean> studentCourseList;

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public void setStudentCourseList(List<StudentCourseListBean> studentCourseList) {
        this.studentCourseList = studentCourseList;
    }

    /**
     * Adds no members; it gives this request its own nested entry type over the shared course
     * fields.
     */
    public static class StudentCourseListBean extends StudentManagermentBean.PageBean.ListBean.StudentCourseListBean {
    }
}
