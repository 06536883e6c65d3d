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

    public static void setCourseClassBean(CourseListData.EveryDayCourseListBean.CourseListBean bean) {
        courseClassBean = bean;
    }
}
