/*
 * Response listing every teacher of a mechanism as id and name pairs. The entry has the same shape
 * as CourseTeacherBean's entry but is a separate type, so moving between the two lists needs a
 * copy.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 机构的全部老师
 */
public class MechanismTeacherInfo extends ManagerHttpResult {

    /**
     * Null when the filled data has no list.
     */
    private List<AllTeacherVOListBean> allTeacherVOList;

    public List<AllTeacherVOListBean> getAllTeacherVOList() {
        return allTeacherVOList;
    }

    public static class AllTeacherVOListBean {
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
