/*
 * Holds a course date, a week and a mechanism id as set by the caller; the date and week are plain
 * strings, so no format is checked.
 */
package com.sybetra.music.training.studentmanager.bean;

public class RequestMessageBean {

    private String courseDate;
    private int mechanismId;
    private String week;

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
