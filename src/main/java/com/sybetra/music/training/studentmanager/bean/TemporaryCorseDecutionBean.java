/*
 * Serializable holder for one course-deduction record: the student, teacher, course and optional
 * class it concerns, a date-time, a lesson count, a comment, several integer flags, and the id and
 * name of who created and last updated it. Every field is read and written only through a direct
 * accessor with no checks. All field types are String, Integer or int, so an instance can be
 * serialized whole.
 */
package com.sybetra.music.training.studentmanager.bean;

import java.io.Serializable;

public class TemporaryCorseDecutionBean implements Serializable {

    /**
     * classId and countLesson are boxed Integer, so unlike the int fields they can hold null,
     * which is also their value until set.
     */
    private Integer classId;
    private Integer countLesson;
    /**
     * The date-time is kept as a String, so its format is whatever the caller supplies.
     */
    private String courseDateTime;
    private int courseId;
    private String deductCourseComment;
    /**
     * The three int flags have no named constants here, and an unset flag reads as zero, which
     * cannot be told apart from an explicit zero.
     */
    private int deductionTypeFlag;
    /**
     * Creator and updater ids and names are separate fields, so an id and its name can disagree.
     */
    private int manageCreaterId;
    private String manageCreaterName;
    private int manageUpdaterId;
    private String manageUpdaterName;
    private int mechanismId;
    private int signType;
    private int sourceFlag;
    private int studentId;
    private int teacherId;

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getCourseDateTime() {
        return courseDateTime;
    }

    public void setCourseDateTime(String courseDateTime) {
        this.courseDateTime = courseDateTime;
    }

    /**
     * Returns null when unset, and unboxing that into an int, for example in arithmetic, then
     * throws NullPointerException.
     */
    public Integer getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(Integer countLesson) {
        this.countLesson = countLesson;
    }

    public String getDeductCourseComment() {
        return deductCourseComment;
    }

    public void setDeductCourseComment(String deductCourseComment) {
        this.deductCourseComment = deductCourseComment;
    }

    public int getDeductionTypeFlag() {
        return deductionTypeFlag;
    }

    public void setDeductionTypeFlag(int deductionTypeFlag) {
        this.deductionTypeFlag = deductionTypeFlag;
    }

    public int getManageCreaterId() {
        return manageCreaterId;
    }

    public void setManageCreaterId(int manageCreaterId) {
        this.manageCreaterId = manageCreaterId;
    }

    public String getManageCreaterName() {
        return manageCreaterName;
    }

    public void setManageCreaterName(String manageCreaterName) {
        this.manageCreaterName = manageCreaterName;
    }

    public int getManageUpdaterId() {
        return manageUpdaterId;
    }

    public void setManageUpdaterId(int manageUpdaterId) {
        this.manageUpdaterId = manageUpdaterId;
    }

    public String getManageUpdaterName() {
        return manageUpdaterName;
    }

    public void setManageUpdaterName(String manageUpdaterName) {
        this.manageUpdaterName = manageUpdaterName;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }
}
