/*
 * Holds a course listing as plain mutable objects: a top-level holder keeps a list of banner
 * strings, a list of per-day groups and one next-course entry, each per-day group keeps a list of
 * course entries, and each entry is a flat record of ids, names, times and counts. The next-course
 * entry and the per-day entries share one type, so the same object can appear in both places. No
 * method computes or checks anything; each getter returns the stored reference and each setter
 * replaces it. Every class here implements Serializable, so the whole tree can be written by Java
 * serialization, provided every value it holds is serializable too.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.course.CourseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder whose fields stay null until set. Nothing here checks that nextCourse also
 * appears in everyDayCourseList, so callers must not assume either way. No serialVersionUID is
 * declared, so Java derives one from the class shape, and adding, removing or retyping a field
 * makes instances serialized before the change unreadable.
 */
public class CourseDataBean implements Serializable {

    /**
     * Banner entries are kept as raw strings; the class does not parse or validate them.
     */
    private List<String> bannerList;
    private List<EveryDayCourseListBean> everyDayCourseList;
    /**
     * Typed as the same entry class used inside the per-day groups, so an entry taken from a group
     * can be stored here without conversion; null when no next course was set.
     */
    private EveryDayCourseListBean.CourseClassBean nextCourse;


    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's state.
     */
    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<EveryDayCourseListBean> getEveryDayCourseList() {
        return everyDayCourseList;
    }

    public void setEveryDayCourseList(List<EveryDayCourseListBean> everyDayCourseList) {
        this.everyDayCourseList = everyDayCourseList;
    }

    public EveryDayCourseListBean.CourseClassBean getNextCourse() {
        return nextCourse;
    }

    public void setNextCourse(EveryDayCourseListBean.CourseClassBean nextCourse) {
        this.nextCourse = nextCourse;
    }

    /**
     * Static nested, so it is built without an instance of the outer holder. Unlike the per-day
     * group in CourseListData, it carries no date field of its own.
     */
    public static class EveryDayCourseListBean implements Serializable {


        /**
         * Keeps entries in the order the setter received them; nothing here sorts them by time or
         * removes duplicates.
         */
        private List<CourseClassBean> courseList;


        public List<CourseClassBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseClassBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Flat course entry. Every int field defaults to 0 and every reference field to null until
         * set, so for ids, counts and statuses a 0 cannot be told apart from a value that was
         * never provided. Several concepts appear under two spellings as separate fields, for
         * example className and class_name, or startCourseTime and curriculum_start_time. Here
         * each spelling has its own storage, so setting one leaves the other unchanged, unlike
         * CourseListData.CourseListBean, where some such pairs share one field.
         */
        public static class CourseClassBean implements Serializable {
            private int classId;
            private int courseId;
            private int teacherId;
            private int mechanismId;
            /**
             * Declared as Object, so the getter can return any runtime type and callers must check
             * it before casting; Java serialization of the entry fails if the stored value is not
             * serializable.
             */
            private Object signId;
            private String courseName;
            private String className;
            private String mechanismName;
            private String teacherName;
            private String schooltime;
            private int studentNum;
            /**
             * Status codes are bare ints with no constants or checks here; any value, including
             * negatives, is stored as given.
             */
            private int courseStatus;
            private int evaluationStatus;
            private int courseType;
            /**
             * Times and durations are kept as strings exactly as set; no method here parses or
             * compares them, so any format rules live with the code that fills or reads them.
             */
            private String startCourseTime;
            private String courseDetailsTime;
            private int studentId;
            private String nowTime;
            private String duration;
            /**
             * This class has no roomNum field, so code moving data from CourseListBean can read
             * either getRoom_num or getRoomNum there, since both return the same field.
             */
            private String room_num;
            private String teacher_iconUrl;
            /**
             * Plain int count; the setter stores negatives too.
             */
            private int newMessageNum;
            // Fully qualified: these use the top-level CourseClassBean, not this nested class.
            private com.sybetra.music.training.course.bean.CourseClassBean.CourseEntity practiceInfoList;
            private String class_name;
            private int practice_id;
            private String curriculum_date;
            private String curriculum_start_time;
            private String curriculum_end_time;
            private String phone;
            private String mechanism_phone;
            /**
             * Declared as ArrayList rather than List, so a List from CourseListBean.getLoginName
             * must be copied into an ArrayList before it can be passed to setLoginName here.
             */
            private ArrayList<com.sybetra.music.training.course.bean.CourseClassBean.GetStudentsLoginName> loginName;
            private String teacher_login_name;
            private String student_name;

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
             * Returns the top-level CourseEntity, the same type CourseListBean uses, so one entity
             * object can be shared by both bean kinds without conversion.
             */
            public com.sybetra.music.training.course.bean.CourseClassBean.CourseEntity getPracticeInfoList() {
                return practiceInfoList;
            }

            public void setPracticeInfoList(com.sybetra.music.training.course.bean.CourseClassBean.CourseEntity practiceInfoList) {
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

            public ArrayList<com.sybetra.music.training.course.bean.CourseClassBean.GetStudentsLoginName> getLoginName() {
                return loginName;
            }

            public void setLoginName(ArrayList<com.sybetra.music.training.course.bean.CourseClassBean.GetStudentsLoginName> loginName) {
                this.loginName = loginName;
            }

            public String getTeacher_login_name() {
                return teacher_login_name;
            }

            public void setTeacher_login_name(String teacher_login_name) {
                this.teacher_login_name = teacher_login_name;
            }


            /**
             * Groups practice entries into online and offline lists of CourseInfo. The two lists
             * are independent: either may be null or empty while the other holds entries. It is a
             * distinct type from the top-level CourseEntity of the same name and does not extend
             * it, so an instance of this one cannot be passed to setPracticeInfoList above.
             */
            public static class CourseEntity implements Serializable {
                private ArrayList<CourseInfo> onlinePracticeInfoList;
                private ArrayList<CourseInfo> offlinePracticeInfoList;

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

            /**
             * Per-student login record. Here student_id is a String, while student ids elsewhere
             * in this file are ints, so comparing them needs a conversion. Like CourseEntity
             * above, it is distinct from the top-level type that the loginName field holds.
             */
            public static class GetStudentsLoginName implements Serializable {
                private String studentName;
                private String loginName;
                private String student_iconUrl;
                private String student_id;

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
            }
        }
    }

}
