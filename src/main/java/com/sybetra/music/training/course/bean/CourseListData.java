/*
 * Holds a course listing in the same shape as CourseDataBean: a next-course entry, a list of
 * per-day groups that each have a date string and their course entries, and a list of banner
 * strings. Most entry accessors read and write a field of their own name. Four snake-case
 * accessors instead forward to a camel-case field, so both spellings see one value. Practice and
 * login data reuse the nested types of the top-level CourseClassBean, which lets those values move
 * between this model and CourseDataBean's. Only the entry class implements Serializable; the
 * holder and the per-day group do not.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike CourseDataBean, so an instance cannot be written as a whole with Java
 * serialization, even though its entries can be.
 */
public class CourseListData {

    /**
     * Same entry type as the elements of each group's courseList; null until set.
     */
    private EveryDayCourseListBean.CourseListBean nextCourse;
    private List<EveryDayCourseListBean> everyDayCourseList;
    /**
     * Has a getter but no setter; nothing in this class assigns it, so it stays null unless code
     * writes the field directly.
     */
    private List<String> bannerList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public EveryDayCourseListBean.CourseListBean getNextCourse() {
        return nextCourse;
    }

    public void setNextCourse(EveryDayCourseListBean.CourseListBean nextCourse) {
        this.nextCourse = nextCourse;
    }

    public List<EveryDayCourseListBean> getEveryDayCourseList() {
        return everyDayCourseList;
    }

    public void setEveryDayCourseList(List<EveryDayCourseListBean> everyDayCourseList) {
        this.everyDayCourseList = everyDayCourseList;
    }




    /**
     * Per-day group. It is static nested, so it is created without an outer instance. It is not
     * Serializable, so only its entries, not the group itself, can go through Java serialization.
     */
    public static class EveryDayCourseListBean {

        private List<CourseListBean> courseList;
        /**
         * Kept as a string exactly as set; the group does not check that its entries' courseDate
         * values match it.
         */
        private String dateTime;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Serializable on its own because a static nested class holds no reference to an outer
         * instance, so writing an entry does not drag in the non-serializable group or holder. Int
         * fields default to 0 and reference fields to null when unset.
         */
        public static class CourseListBean implements Serializable {

            private int classId;
            private int courseId;
            private int teacherId;
            private int mechanismId;
            private Object signId;
            private String courseName;
            private String className;
            private String mechanismName;
            private String teacherName;
            private String schooltime;
            private int studentNum;
            private int courseStatus;
            private int evaluationStatus;
            private int courseType;
            private String startCourseTime;
            private String courseDetailsTime;
            private int studentId;
            /**
             * CourseClassBean here resolves to the top-level class in this package, the same type
             * CourseDataBean names in full, so an entity read from one model can be stored in the
             * other unchanged.
             */
            private CourseClassBean.CourseEntity practiceInfoList;

            private String student_name;
            private String phone;
            private int practice_id;
            private String class_name;
            private String curriculum_date;
            private String curriculum_start_time;
            private String curriculum_end_time;
            private String nowTime;
            private String duration;
            private String mechanism_phone;
            private String teacher_iconUrl;
            private int newMessageNum;

            /**
             * These camel-case fields also back the snake-case accessors below:
             * getCurriculum_start_time, getCurriculum_end_time, getRoom_num and
             * getTeacher_login_name, with their setters, all read and write them.
             */
            private String courseEndTime;
            private String courseStartTime;
            private String courseDate;
            private String teacherLoginName;
            private String roomNum;

            public String getRoomNum() {
                return roomNum;
            }

            public void setRoomNum(String roomNum) {
                this.roomNum = roomNum;
            }

            public String getTeacherLoginName() {
                return teacherLoginName;
            }

            public void setTeacherLoginName(String teacherLoginName) {
                this.teacherLoginName = teacherLoginName;
            }

            public String getCourseEndTime() {
                return courseEndTime;
            }

            public void setCourseEndTime(String courseEndTime) {
                this.courseEndTime = courseEndTime;
            }

            public String getCourseStartTime() {
                return courseStartTime;
            }

            public void setCourseStartTime(String courseStartTime) {
                this.courseStartTime = courseStartTime;
            }

            public String getCourseDate() {
                return courseDate;
            }

            public void setCourseDate(String courseDate) {
                this.courseDate = courseDate;
            }

            public int getStudentNum() {
                return studentNum;
            }

            public void setStudentNum(int studentNum) {
                this.studentNum = studentNum;
            }

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public int getMechanismId() {
                return mechanismId;
            }

            public void setMechanismId(int mechanismId) {
                this.mechanismId = mechanismId;
            }

            /**
             * Returns whatever object was set, so callers must check its runtime type; a
             * non-serializable value makes Java serialization of the entry fail.
             */
            public Object getSignId() {
                return signId;
            }

            public void setSignId(Object signId) {
                this.signId = signId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getMechanismName() {
                return mechanismName;
            }

            public void setMechanismName(String mechanismName) {
                this.mechanismName = mechanismName;
            }

            public String getSchooltime() {
                return schooltime;
            }

            public void setSchooltime(String schooltime) {
                this.schooltime = schooltime;
            }

            /**
             * Status codes pass through as bare ints; nothing here maps them to meanings or
             * rejects unknown values.
             */
            public int getCourseStatus() {
                return courseStatus;
            }

            public void setCourseStatus(int courseStatus) {
                this.courseStatus = courseStatus;
            }

            public int getEvaluationStatus() {
                return evaluationStatus;
            }

            public void setEvaluationStatus(int evaluationStatus) {
                this.evaluationStatus = evaluationStatus;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getStartCourseTime() {
                return startCourseTime;
            }

            public void setStartCourseTime(String startCourseTime) {
                this.startCourseTime = startCourseTime;
            }

            public String getCourseDetailsTime() {
                return courseDetailsTime;
            }

            public void setCourseDetailsTime(String courseDetailsTime) {
                this.courseDetailsTime = courseDetailsTime;
            }

            public String getStudent_name() {
                return student_name;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getPractice_id() {
                return practice_id;
            }

            public void setPractice_id(int practice_id) {
                this.practice_id = practice_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            /**
             * Forwards to courseStartTime rather than to a field of its own name, so the two
             * accessor pairs are interchangeable: after setCurriculum_start_time("x"),
             * getCourseStartTime() returns "x", and a later setCourseStartTime call overwrites
             * what this getter returns.
             */
            public String getCurriculum_start_time() {
                return courseStartTime;
            }

            public void setCurriculum_start_time(String curriculum_start_time) {
                this.courseStartTime = curriculum_start_time;
            }

            /**
             * Shares courseEndTime with getCourseEndTime in the same way, so whichever setter ran
             * last wins.
             */
            public String getCurriculum_end_time() {
                return courseEndTime;
            }

            public void setCurriculum_end_time(String curriculum_end_time) {
               this. courseEndTime = curriculum_end_time;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public CourseClassBean.CourseEntity getPracticeInfoList() {
                return practiceInfoList;
            }

            public void setPracticeInfoList(CourseClassBean.CourseEntity practiceInfoList) {
                this.practiceInfoList = practiceInfoList;
            }

            public String getNowTime() {
                return nowTime;
            }

            public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
            }

            public String getMechanism_phone() {
                return mechanism_phone;
            }

            public void setMechanism_phone(String mechanism_phone) {
                this.mechanism_phone = mechanism_phone;
            }

            public String getCurriculum_date() {
                return curriculum_date;
            }

            public void setCurriculum_date(String curriculum_date) {
                this.curriculum_date = curriculum_date;
            }

            /**
             * Reads roomNum: setRoom_num("A1") followed by getRoomNum() returns "A1". In
             * CourseDataBean the same name has its own room_num field instead.
             */
            public String getRoom_num() {
                return roomNum;
            }

            public void setRoom_num(String room_num) {
                this.roomNum = room_num;
            }

            /**
             * Declared as List, while CourseDataBean's entry declares ArrayList; the element type
             * is the same top-level GetStudentsLoginName, so moving a list there needs only a copy
             * into an ArrayList.
             */
            private List<CourseClassBean.GetStudentsLoginName> loginName;

            public List<CourseClassBean.GetStudentsLoginName> getLoginName() {
                return loginName;
            }

            public void setLoginName(List<CourseClassBean.GetStudentsLoginName> loginName) {
                this.loginName = loginName;
            }

            /**
             * Reads teacherLoginName, the field getTeacherLoginName returns, so either setter
             * replaces the value seen by both getters.
             */
            public String getTeacher_login_name() {
                return teacherLoginName;
            }

            public void setTeacher_login_name(String teacher_login_name) {
                this.teacherLoginName = teacher_login_name;
            }

            public int getNewMessageNum() {
                return newMessageNum;
            }

            public void setNewMessageNum(int newMessageNum) {
                this.newMessageNum = newMessageNum;
            }

            public String getTeacher_iconUrl() {
                return teacher_iconUrl;
            }

            public void setTeacher_iconUrl(String teacher_iconUrl) {
                this.teacher_iconUrl = teacher_iconUrl;
            }
        }
    }

}
