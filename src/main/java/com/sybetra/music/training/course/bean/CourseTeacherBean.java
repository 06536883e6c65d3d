/*
 * Response type that adds to ManagerHttpResult a list of teachers, each an id and name pair, which
 * is read through getters only.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 课程的任课老师
 */
public class CourseTeacherBean extends ManagerHttpResult {

    private List<TeacherDTOBean> teacherDTO;

    public List<TeacherDTOBean> getTeacherDTO() {
        return teacherDTO;
    }

    public static class TeacherDTOBean {
        /**
         * A primitive int, so an id that was never filled reads as 0 rather than null.
         */
        private int teacherId;
        private String teacherName;

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
