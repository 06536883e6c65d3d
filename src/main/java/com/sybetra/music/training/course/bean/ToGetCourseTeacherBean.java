/*
 * Response listing the courses a teacher gives at a mechanism as courseId and courseName pairs;
 * entries are read-only and the list is null when absent.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 老师在机构所教的课程
 */
public class ToGetCourseTeacherBean extends ManagerHttpResult {

    private List<TeacherCourseInfoListBean> teacherCourseInfoList;

    public List<TeacherCourseInfoListBean> getTeacherCourseInfoList() {
        return teacherCourseInfoList;
    }

    public static class TeacherCourseInfoListBean {
        /**
         * An int here but a long in StudentCourseModule, so matching the two needs a widening
         * cast.
         */
        private int courseId;
        private String courseName;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }
    }
}
