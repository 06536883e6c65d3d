/*
 * Request body for a temporary lesson deduction, with setters only. The caller sets the
 * institution, the course and teacher by id and name, the number of lessons to deduct with a
 * comment, and the students affected.
 */
package com.sybetra.music.training.homepage.bean;

import java.util.List;

/**
 * 临时扣课的请求体.
 */
public class TemporaryDecuBean {

    private int mechanismId;
    private int courseId;
    private String courseName;
    private int teacherId;
    private String teacherName;
    /**
     * A plain int with no check here, so zero or negative values pass through as given.
     */
    private int deductCourseNum;
    private String deductCourseComment;
    private List<TemporaryStudengtBean> studentList;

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

    public void setDeductCourseNum(int deductCourseNum) {
        this.deductCourseNum = deductCourseNum;
    }

    public void setDeductCourseComment(String deductCourseComment) {
        this.deductCourseComment = deductCourseComment;
    }

    public void setStudentList(List<TemporaryStudengtBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * Has the same id/name pair as SupplementarySignatureBean.AppSignEntitiesBean, but is a
     * separate type.
     */
    public static class TemporaryStudengtBean {

        private int studentId;
        private String studentName;

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }
}
