/*
 * One entry of a delete-students request, holding only the student id.
 */
package com.sybetra.music.training.studentmanager.bean;

/**
 * 删除学生请求中的一项
 */
public class DeleteStudentBean {

    private int studentId;

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
