/*
 * Holds the fields of a new-reservation request; it has only setters, so values go in but are not
 * read back in this code.
 */
package com.sybetra.music.training.studentmanager.bean;

/**
 * 新增预约的请求体
 */
public class AddReservationBean {

    private int mechanismId;
    /**
     * This id is an Integer, unlike the other ids, so studentId stays null when not set, while an
     * unset int id reads 0.
     */
    private Integer studentId;
    private String studentName;
    private String studentPhone;
    private int teacherId;
    private String teacherName;
    private int courseId;
    private String courseName;
    /**
     * courseDate is a plain string, so its format is whatever the caller writes.
     */
    private String courseDate;
    private int handleFlag;
    private String remarks;

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public void setHandleFlag(int handleFlag) {
        this.handleFlag = handleFlag;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
