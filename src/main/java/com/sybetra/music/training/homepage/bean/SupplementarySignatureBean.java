/*
 * Request body for re-signing students. It has setters only, so nothing in this class reads the
 * fields back. The caller fills the class, course, date text, institution and teacher, and adds
 * one entry per student.
 */
package com.sybetra.music.training.homepage.bean;

import java.util.List;

/**
 * 补签 (重新确认已扣课学生) 的请求体.
 */
public class SupplementarySignatureBean {

    /**
     * A boxed Integer, unlike the other ids, so it can be left null when no class applies.
     */
    private Integer classId;
    private int courseId;
    private String courseDateTime;
    private int mechanismId;
    private int teacherId;
    private List<AppSignEntitiesBean> appSignEntities;

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseDateTime(String courseDateTime) {
        this.courseDateTime = courseDateTime;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setAppSignEntities(List<AppSignEntitiesBean> appSignEntities) {
        this.appSignEntities = appSignEntities;
    }

    /**
     * One student to re-sign, given by id and name.
     */
    public static class AppSignEntitiesBean {

        private int studentId;
        private String studentName;

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }
}
