/*
 * Holds one scheduled lesson and is Serializable, so it can be put into an Intent or Bundle.
 * makeData fills the class id, name, start time, end time and student count from a timetable
 * entry. Date, week, organization, teacher and student names are set separately through setters.
 */
package com.sybetra.music.training.me.bean;

import java.io.Serializable;

/**
 * 教师排课的一节课: 课程、日期与时间、班级人数与选定的学生.
 */
public class ClassInfoEntity implements Serializable {

    private String classId;
    private String className;
    private String curriculumDate;
    private String curriculumStartTime;
    private String curriculumEndTime;
    private int studentAmount;
    private String studentName;
    private String week;
    private String mechanismId;
    private int teacherId;
    private String teacherName;

    /**
     * 取课表中一节课的课程与时间
     */
    public void makeData(ArrangeClassBean.ClassListBean bean) {
        // Copies only these five fields and leaves the rest as they were set, so makeData and the
        // other setters can be called in either order.
        classId = bean.getClass_id();
        className = bean.getClass_name();
        curriculumStartTime = bean.getCurriculum_start_time();
        curriculumEndTime = bean.getCurriculum_end_time();
        studentAmount = bean.getStudent_amount();
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public void setCurriculumDate(String curriculumDate) {
        this.curriculumDate = curriculumDate;
    }

    public String getCurriculumStartTime() {
        return curriculumStartTime;
    }

    public String getCurriculumEndTime() {
        return curriculumEndTime;
    }

    public int getStudentAmount() {
        return studentAmount;
    }

    /**
     * Overrides the count that makeData copied from the timetable entry.
     */
    public void setStudentAmount(int studentAmount) {
        this.studentAmount = studentAmount;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMechanismId() {
        return mechanismId;
    }

    public void setMechanismId(String mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
