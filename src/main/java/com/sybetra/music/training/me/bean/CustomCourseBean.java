/*
 * Holds one lesson of a custom timetable: weekday, start and end time strings, class id and name,
 * duration, student amount, organization id and user fields. Unlike the response beans, it is
 * mutable and has a setter for every field, so a caller builds it up one field at a time. user_id
 * and user_name have setters but no getters, so they can be written but never read back.
 */
package com.sybetra.music.training.me.bean;

/**
 * 定制课表中的一节课: 星期、开始与结束时间、课程、人数与机构.
 */
public class CustomCourseBean {

    private String week;
    private String curriculum_start_time;
    private String curriculum_end_time;
    /**
     * class_id is a String here but an int in CourseBean.ClassListBean, so copying a chosen class
     * into this bean needs a conversion such as String.valueOf.
     */
    private String class_id;
    private String class_name;
    private int duration;
    private int student_amount;
    /**
     * mechanism_id is an int, the same type as the id in OrganizationBean.MlistBean, so it can be
     * copied across without conversion.
     */
    private int mechanism_id;
    private String user_id;
    private String user_name;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getCurriculum_start_time() {
        return curriculum_start_time;
    }

    public void setCurriculum_start_time(String curriculum_start_time) {
        this.curriculum_start_time = curriculum_start_time;
    }

    public String getCurriculum_end_time() {
        return curriculum_end_time;
    }

    public void setCurriculum_end_time(String curriculum_end_time) {
        this.curriculum_end_time = curriculum_end_time;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStudent_amount() {
        return student_amount;
    }

    public void setStudent_amount(int student_amount) {
        this.student_amount = student_amount;
    }

    public int getMechanism_id() {
        return mechanism_id;
    }

    public void setMechanism_id(int mechanism_id) {
        this.mechanism_id = mechanism_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
