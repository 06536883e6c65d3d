/*
 * Class list read when an applicant is confirmed as a student. Each entry names a class and links
 * it to a course through courseId. It does not extend ManagerHttpResult.
 */
package com.sybetra.music.training.homepage.bean;

import java.util.List;

/**
 * 机构班级列表 (申请者确认为学生时选择班级).
 */
public class OrganizaClassbean {

    private List<ClassBean> courseClassList;

    public List<ClassBean> getCourseClassList() {
        return courseClassList;
    }

    public void setCourseClassList(List<ClassBean> courseClassList) {
        this.courseClassList = courseClassList;
    }

    public static class ClassBean {

        private int classId;
        private String className;
        /**
         * Ties the class to a course, so a class list can be narrowed to one course by comparing
         * this id with a chosen courseId.
         */
        private int courseId;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }
    }
}
