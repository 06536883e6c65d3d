/*
 * Carries one course or class entry as a Serializable value, mixing camelCase and snake_case
 * fields with two nested Serializable types. GetStudentsLoginName describes one student's login
 * and display data and is held as a list in loginName. CourseEntity groups online and offline
 * lists of CourseInfo and is held in practiceInfoList. All members are plain fields with
 * accessors. No method derives, checks or links values, so similarly named fields stay independent
 * of each other.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.course.CourseInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseClassBean implements Serializable {

    /**
     * studentNum is a stored int and is never derived from the size of the loginName list, so the
     * two can disagree.
     */
    private int studentNum;
    private int classId;
    private int courseId;
    private int teacherId;
    private int mechanismId;
    private int studentId;
    private int newMessageNum;
    /**
     * Typed Object, so its runtime type depends on whoever fills it, and callers must check that
     * type before casting.
     */
    private Object signId;
    private String courseName;
    private String teacherName;
    /**
     * className and class_name are separate fields with separate accessors. Setting one never
     * updates the other, so a reader must know which one the data source fills.
     */
    private String className;
    /**
     * student_name is independent of studentId and of the names inside loginName; nothing keeps
     * them consistent.
     */
    private String student_name;
    private String mechanismName;
    private String class_name;
    private String mechanism_phone;
    private String schooltime;
    /**
     * Start and end times, schooltime, startCourseTime, courseDetailsTime, nowTime and
     * curriculum_date are all raw strings. None of them is parsed or ordered here.
     */
    private String curriculum_start_time;
    private String curriculum_end_time;
    private String teacher_iconUrl;
    /**
     * Status and type codes are bare ints whose meanings are not defined in this class. An unset
     * value reads as 0, the same as an explicit 0.
     */
    private int courseStatus;
    private int evaluationStatus;
    private int courseType;
    private int practice_id;
    private String startCourseTime;
    private String courseDetailsTime;
    private String phone;
    /**
     * Holds a single CourseEntity, not a list; the online and offline lists live inside it. Either
     * the entity or its lists can be null, so a caller needs two null checks.
     */
    private CourseEntity practiceInfoList ;
    private String duration ;
    /**
     * A list of per-student login records, distinct from the String field of the same name inside
     * GetStudentsLoginName.
     */
    private ArrayList<GetStudentsLoginName>  loginName ;
    private String nowTime ;
    private String room_num ;
    private String curriculum_date ;
    private String teacher_login_name ;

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


    public String getTeacher_iconUrl() {
        return teacher_iconUrl;
    }

    public void setTeacher_iconUrl(String teacher_iconUrl) {
        this.teacher_iconUrl = teacher_iconUrl;
    }

    public void setNewMessageNum(int newMessageNum) {
        this.newMessageNum = newMessageNum;
    }

    public int getNewMessageNum() {
        return newMessageNum;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getMechanism_phone() {
        return mechanism_phone;
    }

    public void setMechanism_phone(String mechanism_phone) {
        this.mechanism_phone = mechanism_phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPractice_id(int practice_id) {
        this.practice_id = practice_id;
    }

    public int getPractice_id() {
        return practice_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setCurriculum_start_time(String curriculum_start_time) {
        this.curriculum_start_time = curriculum_start_time;
    }

    public String getCurriculum_start_time() {
        return curriculum_start_time;
    }

    public void setCurriculum_end_time(String curriculum_end_time) {
        this.curriculum_end_time = curriculum_end_time;
    }

    public String getCurriculum_end_time() {
        return curriculum_end_time;
    }
    /**
     * Static nested type for one student's login and display data. Here student_id is a String,
     * while the outer studentId is an int.
     */
    public  static class  GetStudentsLoginName implements Serializable {
        private String loginName ;
        private String studentName ;
        private String studentLoginName ;
        private String student_id ;
        private String student_iconUrl ;

        public String getStudent_iconUrl() {
            return student_iconUrl;
        }

        public void setStudent_iconUrl(String student_iconUrl) {
            this.student_iconUrl = student_iconUrl;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getStudentLoginName() {
            return studentLoginName;
        }

        public void setStudentLoginName(String studentLoginName) {
            this.studentLoginName = studentLoginName;
        }
    }

    /**
     * Splits practice records into online and offline lists of CourseInfo. Both lists stay null
     * until set, and neither is checked against the other for duplicates.
     */
    public static  class CourseEntity implements Serializable {

        private ArrayList<CourseInfo>  onlinePracticeInfoList ;
        private ArrayList<CourseInfo>  offlinePracticeInfoList ;

        /**
         * Returns the stored ArrayList itself, so changes made through it are visible to every
         * holder of this entity.
         */
        public ArrayList<CourseInfo> getOnlinePracticeInfoList() {
            return onlinePracticeInfoList;
        }

        public void setOnlinePracticeInfoList(ArrayList<CourseInfo> onlinePracticeInfoList) {
            this.onlinePracticeInfoList = onlinePracticeInfoList;
        }

        public ArrayList<CourseInfo> getOfflinePracticeInfoList() {
            return offlinePracticeInfoList;
        }

        public void setOfflinePracticeInfoList(ArrayList<CourseInfo> offlinePracticeInfoList) {
            this.offlinePracticeInfoList = offlinePracticeInfoList;
        }
    }

    public CourseEntity getPracticeInfoList() {
        return practiceInfoList;
    }

    public void setPracticeInfoList(CourseEntity practiceInfoList) {
        this.practiceInfoList = practiceInfoList;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getCurriculum_date() {
        return curriculum_date;
    }

    public void setCurriculum_date(String curriculum_date) {
        this.curriculum_date = curriculum_date;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    /**
     * Returns the stored list reference with no copy, so adding or removing entries through it
     * changes this bean.
     */
    public  ArrayList<GetStudentsLoginName> getLoginName() {
        return loginName;
    }

    public void setLoginName( ArrayList<GetStudentsLoginName> loginName) {
        this.loginName = loginName;
    }

    public String getTeacher_login_name() {
        return teacher_login_name;
    }

    public void setTeacher_login_name(String teacher_login_name) {
        this.teacher_login_name = teacher_login_name;
    }
}
