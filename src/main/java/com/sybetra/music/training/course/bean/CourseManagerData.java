/*
 * Result of the course-management class list: classList holds one ClassListBean per class, with
 * course name and type, teacher, student, institution and class-hour fields plus student names.
 * Every field has only a getter. The nested types are Serializable, so a class entry can be passed
 * in an Intent, while the outer holder is not Serializable.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程管理: 学生或老师的班级列表
 */
public class CourseManagerData {

    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean implements Serializable {
        private int classId;
        private String className;
        private String courseName;
        /**
         * "线下" 或 "线上"
         */
        private String courseType;
        /**
         * teacherId and studentId are primitive ints, so they read 0 when unset.
         */
        private int teacherId;
        private String teacherName;
        private int studentId;
        private String mechanismName;
        /**
         * Both class-hour counts are Strings and must be parsed before any arithmetic.
         */
        private String totalClassHours;
        private String leaveClassHours;
        /**
         * Carries names only, with no per-student ids.
         */
        private List<StudentsBean> students;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public String getTotalClassHours() {
            return totalClassHours;
        }

        public String getLeaveClassHours() {
            return leaveClassHours;
        }

        public List<StudentsBean> getStudents() {
            return students;
        }

        /**
         * Also Serializable, which Java serialization of ClassListBean needs for its list
         * contents.
         */
        public static class StudentsBean implements Serializable {
            private String studentName;

            public String getStudentName() {
                return studentName;
            }
        }
    }
}
