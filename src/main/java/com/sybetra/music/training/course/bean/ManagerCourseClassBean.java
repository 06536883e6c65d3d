/*
 * Response listing the classes under a course; each class carries its ids, name, price, teacher
 * name and a student list, all read through getters.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 课程下的班级
 */
public class ManagerCourseClassBean extends ManagerHttpResult {

    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean {
        private int classId;
        private String className;
        private int courseId;
        /**
         * An int, so the price holds whole units only.
         */
        private int coursePrice;
        private String teacherName;
        /**
         * getStudentList returns this list itself, not a copy, so a caller's changes are seen by
         * every holder of this bean.
         */
        private List<StudentListBean> studentList;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getCoursePrice() {
            return coursePrice;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public static class StudentListBean {
            private int studentId;
            private String studentName;
        }
    }
}
