/*
 * Mutable parameter holder for moving a student from one course to another: id, hour count and
 * name for both the outgoing and incoming course, plus student and mechanism ids, with every
 * number held as long.
 */
package com.sybetra.music.training.studentmanager.bean;

public class CourseUpdateParams {

    /**
     * Mirrors CourseChangeBean field for field but uses long in place of int, so values copied
     * from that class widen without loss.
     */
    private long sourceCourseId;
    private long sourceCourseNum;//剩余课时
    private String sourceCourseName;//转出课程

    private long targetCourseId;
    /**
     * Nothing relates this count to sourceCourseNum; the holder keeps both exactly as set,
     * including zero or negative values.
     */
    private long targetCourseNum;//转入课时
    private String targetCourseName;//转入课程

    private long studentId;//学生ID
    private long mechanismId;//机构ID


    /**
     * Each accessor reads or writes its field directly, with no validation.
     */
    public long getSourceCourseId() {
        return sourceCourseId;
    }

    public void setSourceCourseId(long sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }

    public long getSourceCourseNum() {
        return sourceCourseNum;
    }

    public void setSourceCourseNum(long sourceCourseNum) {
        this.sourceCourseNum = sourceCourseNum;
    }

    public String getSourceCourseName() {
        return sourceCourseName;
    }

    public void setSourceCourseName(String sourceCourseName) {
        this.sourceCourseName = sourceCourseName;
    }

    public long getTargetCourseId() {
        return targetCourseId;
    }

    public void setTargetCourseId(long targetCourseId) {
        this.targetCourseId = targetCourseId;
    }

    public long getTargetCourseNum() {
        return targetCourseNum;
    }

    public void setTargetCourseNum(long targetCourseNum) {
        this.targetCourseNum = targetCourseNum;
    }

    public String getTargetCourseName() {
        return targetCourseName;
    }

    public void setTargetCourseName(String targetCourseName) {
        this.targetCourseName = targetCourseName;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(long mechanismId) {
        this.mechanismId = mechanismId;
    }
}
