/*
 * Response to a class-creation preview holding one PreviewClassInfoBean with class, course and
 * teacher ids and names, the students, the generated schedule and the teachers to skip. Every type
 * in it is Serializable, so the whole preview can go through Java serialization. Many info fields
 * have no accessors and are only carried along; ScheduleListBean has setters, so a caller can
 * build or edit schedule rows.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 预览创建班级的返回: 生成的课表; 确认时 previewClassInfo 整体作为创建/修改班级的请求体
 */
public class PreviewBackBean extends ManagerHttpResult implements Serializable {

    private PreviewClassInfoBean previewClassInfo;

    public PreviewClassInfoBean getPreviewClassInfo() {
        return previewClassInfo;
    }

    /**
     * Serializable without a serialVersionUID, as are the nested types, so changing any field
     * changes the computed id and older serialized copies no longer read back.
     */
    public static class PreviewClassInfoBean implements Serializable {
        /**
         * 以下字段只原样回传给服务器
         */
        private int classId;
        /**
         * With no accessors, these values can only be set and read by whatever fills or sends the
         * object as a whole.
         */
        private int mechanismId;
        private String courseName;
        private int teacherId;
        /**
         * Primitive ints, so an absent sub-teacher id reads as 0 rather than null.
         */
        private int subTeacherId1;
        private int subTeacherId2;
        private String coursePlanFlag;
        private String classBeginsDate;
        private String classEndDate;
        private String classNum;
        private int weekCount;
        private int countLesson;
        private String weekTimeData;

        private String className;
        private int courseId;
        /**
         * A String here but an int in ScheduleListBean, so copying between the two needs a parse
         * or format step.
         */
        private String courseHourNum;
        /**
         * Read through its getter; nothing here keeps it in step with the size of scheduleList.
         */
        private int residueClass;
        private String teacherName;
        private String subTeacherName1;
        private String subTeacherName2;
        private List<StudentListBean> studentList;
        private List<ScheduleListBean> scheduleList;
        /**
         * Uses its own teacher entry type, distinct from ScheduleListBean.TeacherListBean, so
         * values move between them field by field.
         */
        private List<SkipTeacherListBean> skipTeacherList;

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
         * Class-level student entry, read-only; schedule rows use their own StudentListBeanX,
         * which has setters.
         */
        public static class StudentListBean implements Serializable {
            private int studentId;
            private String studentName;

            public int getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }
        }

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
         * One generated lesson row. mechanismId, teacherId, week, dateTime, lessonDate,
         * courseHourNum and teacherList can be set but not read. courseId, teacherName, date,
         * courseDate and studentList can be both set and read. The row holds date, courseDate,
         * lessonDate and dateTime as separate strings, none parsed or checked against another.
         */
        public static class ScheduleListBean implements Serializable {
            private int courseId;
            private int mechanismId;
            private int teacherId;
            private String teacherName;
            private String week;
            private String date;
            private String dateTime;
            private String courseDate;
            private String lessonDate;
            private int courseHourNum;
            /**
             * Has a getter but no setter, so it keeps the value it was filled with, and a row made
             * with new holds 0.
             */
            private int courseStatus;
            private List<StudentListBeanX> studentList;
            private List<TeacherListBean> teacherList;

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

            public void setWeek(String week) {
                this.week = week;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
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
             * Stores the caller's list itself, so later changes to that list show up in this row.
             */
            public void setStudentList(List<StudentListBeanX> studentList) {
                this.studentList = studentList;
            }

            public void setTeacherList(List<TeacherListBean> teacherList) {
                this.teacherList = teacherList;
            }

            /**
             * Per-row student entry with setters, so a caller can build a row's student list; same
             * fields as StudentListBean but a distinct type.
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
             * Teacher entry for a row, with setters but no getters.
             */
            public static class TeacherListBean implements Serializable {
                private int teacherId;
                private String teacherName;

                public void setTeacherId(int teacherId) {
                    this.teacherId = teacherId;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }
            }
        }
    }
}
