/*
 * One flat row type for the course-and-class list, holding course fields (name, price, teacher and
 * student counts) and class fields (class id and name, teacher, student count) side by side. Which
 * fields matter depends on the kind of row, and Serializable lets a row travel in an Intent.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;

/**
 * 课程班级列表的一行: 第一行是课程, 其后是它的班级
 */
public class CourseClassInfo implements Serializable {

    private int courseId;
    private String courseName;
    /**
     * A whole int with no unit recorded here.
     */
    private int coursePrice;
    private int teacherNum;
    private int courseAllStudentNum;
    private int courseNotInClassStudentNum;
    /**
     * Boxed Integer that stays null until setClassId is called, so a null id marks a row that
     * holds no class.
     */
    private Integer classId;
    private String className;
    private String teacherName;
    private int studentNum;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(int coursePrice) {
        this.coursePrice = coursePrice;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    public int getCourseAllStudentNum() {
        return courseAllStudentNum;
    }

    public void setCourseAllStudentNum(int courseAllStudentNum) {
        this.courseAllStudentNum = courseAllStudentNum;
    }

    public int getCourseNotInClassStudentNum() {
        return courseNotInClassStudentNum;
    }

    public void setCourseNotInClassStudentNum(int courseNotInClassStudentNum) {
        this.courseNotInClassStudentNum = courseNotInClassStudentNum;
    }

    /**
     * Returns the boxed value; unboxing a null into an int throws NullPointerException.
     */
    public Integer getClassId() {
        return classId;
    }

    /**
     * Takes a primitive int, so it cannot reset classId to null once set.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }
}
