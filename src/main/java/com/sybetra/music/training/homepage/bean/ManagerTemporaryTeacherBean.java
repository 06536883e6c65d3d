/*
 * Response body for the teachers of a course. It is ManagerHttpResult plus teacherDTO, a list of
 * teacher id/name pairs.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 课程的任课老师列表.
 */
public class ManagerTemporaryTeacherBean extends ManagerHttpResult {

    /**
     * A list despite the singular name. It stays null until set.
     */
    private List<TeacherBean> teacherDTO;

    public List<TeacherBean> getTeacherDTO() {
        return teacherDTO;
    }

    public void setTeacherDTO(List<TeacherBean> teacherDTO) {
        this.teacherDTO = teacherDTO;
    }

    public static class TeacherBean {

        private int teacherId;
        private String teacherName;

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
