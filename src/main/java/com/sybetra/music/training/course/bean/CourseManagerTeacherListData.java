/*
 * Read-only model of an institution's teacher list: each entry gives a teacher's id, name and
 * course type, and entries are Serializable so one can be passed in an Intent.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程管理: 机构的老师列表
 */
public class CourseManagerTeacherListData {

    private List<TeacherListBean> teacherList;

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public static class TeacherListBean implements Serializable {
        /**
         * Primitive int, so a missing id reads as 0.
         */
        private int teacherId;
        private String teacherName;
        /**
         * "线下" 或 "线上"
         */
        private String courseType;

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getCourseType() {
            return courseType;
        }
    }
}
