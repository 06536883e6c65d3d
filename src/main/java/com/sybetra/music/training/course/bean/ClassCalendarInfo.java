/*
 * Response model for a class schedule: one DataBean describing the class, its course hours,
 * teachers and students, plus its list of lessons. Each lesson has its own student and teacher
 * lists and has setters, so it can be filled in and sent back, while the class-level fields have
 * getters only. Every nested type is Serializable, which Java serialization needs for a DataBean
 * or lesson placed in an Intent or Bundle.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 班级课表
 */
public class ClassCalendarInfo extends ManagerHttpResult {

    /**
     * Has no setter; null until populated.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable along with every type it holds, so the whole class schedule can be serialized
     * in one piece.
     */
    public static class DataBean implements Serializable {

        private int classId;
        private String className;
        private int courseId;
        /**
         * Held as a String here, while each lesson holds its own courseHourNum as an int.
         */
        private String courseHourNum;
        /**
         * Primitive int, so it reads 0 when unset.
         */
        private int residueClass;
        private String teacherName;
        /**
         * Both assistant teacher names stay null unless populated.
         */
        private String subTeacherName1;
        private String subTeacherName2;
        private List<StudentListBean> studentList;
        private List<ScheduleListBean> scheduleList;
        private List<SkipTeacherListBean> skipTeacherList;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseHourNum() {
            return courseHourNum;
        }

        public int getResidueClass() {
            return residueClass;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getSubTeacherName1() {
            return subTeacherName1;
        }

        public String getSubTeacherName2() {
            return subTeacherName2;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public List<ScheduleListBean> getScheduleList() {
            return scheduleList;
        }

        public List<SkipTeacherListBean> getSkipTeacherList() {
            return skipTeacherList;
        }

        /**
         * Has no accessors, so other classes cannot read its two fields without reflection.
         */
        public static class StudentListBean implements Serializable {
            private int studentId;
            private String studentName;
        }

        /**
         * Read-only teacher entry exposing id and name.
         */
        public static class SkipTeacherListBean implements Serializable {
            private int teacherId;
            private String teacherName;

            public int getTeacherId() {
                return teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }
        }

        /**
         * 一次课; 整个对象作为新增/修改/删除日程的请求体, id 原样回传
         */
        public static class ScheduleListBean implements Serializable {
            private int id;
            private int classId;
            private int courseId;
            private int mechanismId;
            private int teacherId;
            private String teacherName;
            /**
             * date, dateTime, courseDate and lessonDate are separate strings with separate
             * setters; none is derived from another, so each needed one must be set.
             */
            private String date;
            private String dateTime;
            private String courseDate;
            private String lessonDate;
            private int courseHourNum;
            /**
             * Has no setter, so a resent lesson keeps the status it was read with.
             */
            private int courseStatus;
            /**
             * Uses StudentListBeanX, which, unlike the class-level StudentListBean, has getters
             * and setters.
             */
            private List<StudentListBeanX> studentList;
            /**
             * The lesson's teachers, replaced as a whole through setTeacherList.
             */
            private List<TeacherListBean> teacherList;

            /**
             * classId, mechanismId and teacherId have setters but no getters in this class.
             */
            public void setClassId(int classId) {
                this.classId = classId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setMechanismId(int mechanismId) {
                this.mechanismId = mechanismId;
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

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getCourseDate() {
                return courseDate;
            }

            public void setCourseDate(String courseDate) {
                this.courseDate = courseDate;
            }

            public void setLessonDate(String lessonDate) {
                this.lessonDate = lessonDate;
            }

            public int getCourseHourNum() {
                return courseHourNum;
            }

            public void setCourseHourNum(int courseHourNum) {
                this.courseHourNum = courseHourNum;
            }

            public int getCourseStatus() {
                return courseStatus;
            }

            public List<StudentListBeanX> getStudentList() {
                return studentList;
            }

            /**
             * Stores the caller's list by reference, so later changes to that list show in the
             * lesson.
             */
            public void setStudentList(List<StudentListBeanX> studentList) {
                this.studentList = studentList;
            }

            public List<TeacherListBean> getTeacherList() {
                return teacherList;
            }

            public void setTeacherList(List<TeacherListBean> teacherList) {
                this.teacherList = teacherList;
            }

            /**
             * Student entry with full accessors, so lesson rosters can be built in code.
             */
            public static class StudentListBeanX implements Serializable {
                private int studentId;
                private String studentName;

                public int getStudentId() {
                    return studentId;
                }

                public void setStudentId(int studentId) {
                    this.studentId = studentId;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }
            }

            /**
             * Teacher entry with setters, unlike the read-only SkipTeacherListBean.
             */
            public static class TeacherListBean implements Serializable {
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
    }
}
