/*
 * Holds the currently entered course in static fields shared across the process.
 * setCourseClassBean stores a course-list entry and also rebuilds courseInfo from it, replacing
 * any earlier value.
 */
package com.sybetra.music.training.base.utils;

import com.sybetra.music.training.course.CourseInfo;
import com.sybetra.music.training.course.bean.CourseListData;

/**
 * 全局保存当前进入的课程
 */
public class GlobalInfo {
    private static CourseInfo courseInfo;
    private static CourseListData.EveryDayCourseListBean.CourseListBean courseClassBean;

    public static CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public static void setCourseInfo(CourseInfo info) {
        courseInfo = info;
    }

    /** A course entered from the course list: the room reads it as the current CourseInfo too. */
    public static void setCourseClassBean(CourseListData.EveryDayCourseListBean.CourseListBean bean) {
        courseClassBean = bean;
        // A fresh CourseInfo is built each time, so any field not copied here stays at its default
        // instead of carrying over from a previous course.
        courseInfo = new CourseInfo();
        courseInfo.setMechanism_name(bean.getMechanismName());
        courseInfo.setTeacher_name(bean.getTeacherName());
        courseInfo.setClass_name(bean.getClassName());
        courseInfo.setCurriculum_start_time(bean.getCurriculum_start_time());
        courseInfo.setMechanism_phone(bean.getMechanism_phone());
        courseInfo.setPhone(bean.getPhone());
        courseInfo.setRoom_num(bean.getRoom_num());
    }
}
