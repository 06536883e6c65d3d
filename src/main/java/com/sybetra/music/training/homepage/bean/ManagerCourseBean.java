/*
 * Course list read while confirming an applicant's identity. courseList holds id/name pairs, and
 * unlike ManagerClassNameBean this class does not extend ManagerHttpResult.
 */
package com.sybetra.music.training.homepage.bean;

import java.util.List;

/**
 * 机构课程列表 (申请者确认身份时选择课程).
 */
public class ManagerCourseBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<ItemCourseBean> courseList;

    public List<ItemCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ItemCourseBean> courseList) {
        this.courseList = courseList;
    }

    public static class ItemCourseBean {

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
