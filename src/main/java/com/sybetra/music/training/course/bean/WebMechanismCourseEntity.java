package com.sybetra.music.training.course.bean;

/**
 * 新增/修改课程的请求体: 与 ManagerCourseInfo 返回的课程实体同形 (TeacherVOListBean 亦同)
 */
public class WebMechanismCourseEntity extends ManagerCourseInfo.WebMechanismCourseEntityBean {

    public void setCoursePrice(long coursePrice) {
        setCoursePrice((int) coursePrice);
    }
}
