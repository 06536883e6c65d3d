/*
 * Mutable holder for one course change for a student: an id, count and name for the source course,
 * the same three for the target course, plus the student and mechanism ids. Every field is set and
 * read only through its plain accessor. Nothing links the two sides, so a count or name is never
 * checked against its id.
 */
package com.sybetra.music.training.studentmanager.bean;

public class CourseChangeBean {
    //机构ID
    private int mechanismId;
    /**
     * Ids are int here, while CourseUpdateParams keeps the same fields as long, so moving values
     * from that class into this one needs a narrowing cast.
     */
    private int studentId;
    private int sourceCourseId;
    private int sourceCourseNum;
    private String  sourceCourseName;
    private int targetCourseId;
    private int targetCourseNum;
    private String  targetCourseName;

    public int getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSourceCourseId() {
        return sourceCourseId;
    }

    public void setSourceCourseId(int sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }

    public int getSourceCourseNum() {
        return sourceCourseNum;
    }

    public void setSourceCourseNum(int sourceCourseNum) {
        this.sourceCourseNum = sourceCourseNum;
    }

    public String getSourceCourseName() {
        return sourceCourseName;
    }

    public void setSourceCourseName(String sourceCourseName) {
        this.sourceCourseName = sourceCourseName;
    }

    public int getTargetCourseId() {
        return targetCourseId;
    }

    public void setTargetCourseId(int targetCourseId) {
        this.targetCourseId = targetCourseId;
    }

    public int getTargetCourseNum() {
        return targetCourseNum;
    }

    public void setTargetCourseNum(int targetCourseNum) {
        this.targetCourseNum = targetCourseNum;
    }

    public String getTargetCourseName() {
        return targetCourseName;
    }

    public void setTargetCourseName(String targetCourseName) {
        this.targetCourseName = targetCourseName;
    }
}
