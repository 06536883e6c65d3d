/*
 * Wraps an organization's course list in a ManagerHttpResult. Each course carries an id, a name,
 * an integer price, a teacher count, a total student count and a count of students not yet placed
 * in a class.
 */
package com.sybetra.music.training.me.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 机构的课程列表, 每门课带老师数、学生数与价格.
 */
public class CourseClassBean extends ManagerHttpResult {

    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /**
     * Implements Serializable even though the outer bean does not, so one course can be serialized
     * on its own. Every field is an int or a String, and both types serialize without extra work.
     */
    public static class CourseListBean implements Serializable {
        private int courseId;
        private String courseName;
        private int coursePrice;
        private int teacherNum;
        private int courseAllStudentNum;
        private int courseNotInClassStudentNum;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCoursePrice() {
            return coursePrice;
        }

        public int getTeacherNum() {
            return teacherNum;
        }

        public int getCourseAllStudentNum() {
            return courseAllStudentNum;
        }

        public int getCourseNotInClassStudentNum() {
            return courseNotInClassStudentNum;
        }
    }
}
