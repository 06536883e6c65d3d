/*
 * Request body for handling a reservation, with setters and no getters, so its values are read
 * only by whatever serializes the whole object. Its fields match a reservation entry except for
 * student name and phone.
 */
package com.sybetra.music.training.course.bean;

/**
 * 处理预约的请求体
 */
public class OperationReservationBean {

    /**
     * Unset ints stay 0 and unset strings stay null, and the body keeps them that way.
     */
    private int reservationId;
    private int mechanismId;
    private int courseId;
    private String courseName;
    private int teacherId;
    private String teacherName;
    private String reservationTime;
    private String remarks;
    /**
     * A String, the same type as the reservation entry's handleFlag, so it can be copied across
     * without conversion.
     */
    private String handleFlag;

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setHandleFlag(String handleFlag) {
        this.handleFlag = handleFlag;
    }
}
