/*
 * A mutable holder with five int ids (classId, courseId, courseType, mechanismId, teacherId) and
 * one courseDateTime string. Each field has a plain getter and setter pair, and nothing is
 * validated or derived. Ints left unset read as 0 and courseDateTime reads as null, so a caller
 * must set every field it relies on.
 */
package com.sybetra.music.training.course.bean;

public class DeductRequestBean {

    private int classId;
    /**
     * courseDateTime is kept as raw text, and this class never parses or checks its format.
     */
    private String courseDateTime;
    private int courseId;
    private int courseType;

    private int mechanismId;
    private int teacherId;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCourseDateTime() {
        return courseDateTime;
    }

    public void setCourseDateTime(String courseDateTime) {
        this.courseDateTime = courseDateTime;
    }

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

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

}
