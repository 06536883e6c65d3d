/*
 * Response body listing an institution's courses. It is ManagerHttpResult plus
 * mechanismCourseInfoList, whose entries pair a numeric courseId with the course name shown for
 * selection.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 机构课程列表 (课程名称选择).
 */
public class ManagerClassNameBean extends ManagerHttpResult {

    private List<CourseBean> mechanismCourseInfoList;

    public List<CourseBean> getMechanismCourseInfoList() {
        return mechanismCourseInfoList;
    }

    public void setMechanismCourseInfoList(List<CourseBean> mechanismCourseInfoList) {
        this.mechanismCourseInfoList = mechanismCourseInfoList;
    }

    /**
     * Has the same id/name shape as ManagerCourseBean.ItemCourseBean, but the two are separate
     * types and cannot stand in for each other.
     */
    public static class CourseBean {

        private int courseId;
        private String courseName;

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
    }
}
