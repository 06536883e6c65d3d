/*
 * Mutable pair of weekday and time-slot strings for one repeating lesson slot; both start null and
 * neither is checked for format.
 */
package com.sybetra.music.training.course.bean;

/**
 * 新建班级的一条上课循环: 周几 + 时间段
 */
public class CreateCycleBean {

    private String week;
    private String time;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
