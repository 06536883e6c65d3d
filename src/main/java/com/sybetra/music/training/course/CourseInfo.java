/*
 * Holds one lesson's data, with two nested types: CourseEntity groups online and offline lists of
 * lessons, and GetStudentsLoginName holds one student's login name, name, id and icon. Every type
 * implements Serializable, and each field is a String, an int, or a list or instance of these
 * types, so a whole lesson can go into an Intent extra, as the offline click handler does. The
 * fragment reads a lesson's date, times, completion flag, room number and student entries to
 * decide whether to open a session and then to start it.
 */
package com.sybetra.music.training.course;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plain holder with a getter and setter per field; it does no validation, so any field may be null
 * or zero.
 */
public class CourseInfo implements Serializable {
        private String student_id;
        private int class_id;
        /**
         * Sent as an int extra to the comment screen but as a string elsewhere, through
         * String.valueOf or concatenation with "".
         */
        private int practice_id;
        private String class_name;
        /**
         * Compared with the date part of server time through DateUtils.compareDate, and joined
         * with the end time for the saved endTime value.
         */
        private String curriculum_date;
        /**
         * Start and end as HH:mm:ss strings; the start is parsed with that pattern in
         * getTimeDifference, so another format leaves hour and minute unchanged.
         */
        private String curriculum_start_time;
        private String curriculum_end_time;
        private int teacher_id;
        private  int newMessageNum;
        private String mechanism_name;
        private String teacher_iconUrl;
        private int mechanism_id;
        private String nowTime;
        private String duration;
        private String student_name;
        private String teacher_name;
        /**
         * Passed to the video call by both roles and saved as roomNum when a teacher enters.
         */
        private String room_num;
        private String mechanism_phone;
        /**
         * Compared against the literals "0" to "3" with equals called on the literal, so null
         * matches none of them.
         */
        private String complete_flag;
        /**
         * Peer name a student passes to the video call.
         */
        private String teacher_login_name;
        /**
         * Per-student entries, read by index to fill the index-keyed maps; must be non-null when a
         * teacher enters or comments. This list getter shares its name with the nested type's
         * String getter.
         */
        private ArrayList<GetStudentsLoginName> loginName;
        /**
         * Nested grouping of online and offline lessons, each itself a CourseInfo.
         */
        private CourseEntity practiceInfoList;

    public String getTeacher_iconUrl() {
        return teacher_iconUrl;
    }

    public void setTeacher_iconUrl(String teacher_iconUrl) {
        this.teacher_iconUrl = teacher_iconUrl;
    }

    public void setNewMessageNum(int newMessageNum) {
        this.newMessageNum = newMessageNum;
    }

    public int getMechanism_id() {
        return mechanism_id;
    }

    public void setMechanism_id(int mechanism_id) {
        this.mechanism_id = mechanism_id;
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

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_name() {
        return teacher_name;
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

    private String phone;


    public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public int getTeacher_id() {
            return teacher_id;
        }



        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public int getClass_id() {
            return class_id;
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

        public String getStudent_id() {
            return student_id;
        }


        public void setStudent_id(String student_id) {
            this.student_id = student_id;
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

        public String getMechanism_name() {
            return mechanism_name;
        }

        public void setMechanism_name(String mechanism_name) {
            this.mechanism_name = mechanism_name;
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

    public String getComplete_flag() {
        return complete_flag;
    }

    public void setComplete_flag(String complete_flag) {
        this.complete_flag = complete_flag;
    }

    public ArrayList<GetStudentsLoginName> getLoginName() {
        return loginName;
    }

    public void setLoginName(ArrayList<GetStudentsLoginName> loginName) {
        this.loginName = loginName;
    }

    public String getTeacher_login_name() {
        return teacher_login_name;
    }

    public void setTeacher_login_name(String teacher_login_name) {
        this.teacher_login_name = teacher_login_name;
    }

    /**
     * Two separate lesson lists; because their elements are CourseInfo, which refers back to this
     * type, lessons can nest.
     */
    public static class CourseEntity implements Serializable {
        private ArrayList<CourseInfo> onlinePracticeInfoList;

        public ArrayList<CourseInfo> getOnlinePracticeInfoList() {
            return onlinePracticeInfoList;
        }

        public void setOnlinePracticeInfoList(ArrayList<CourseInfo> onlinePracticeInfoList) {
            this.onlinePracticeInfoList = onlinePracticeInfoList;
        }

        private ArrayList<CourseInfo>offlinePracticeInfoList;

        public ArrayList<CourseInfo> getOfflinePracticeInfoList() {
            return offlinePracticeInfoList;
        }

        public void setOfflinePracticeInfoList(ArrayList<CourseInfo> offlinePracticeInfoList) {
            this.offlinePracticeInfoList = offlinePracticeInfoList;
        }
    }
    /**
     * One student in a lesson: loginName fills the teacher's video map, studentName fills both
     * teacher maps, and student_id fills the comment screen's map.
     */
    public static class GetStudentsLoginName implements Serializable {
        private String loginName;

        public String getStudent_iconUrl() {
            return student_iconUrl;
        }

        public void setStudent_iconUrl(String student_iconUrl) {
            this.student_iconUrl = student_iconUrl;
        }

        private String student_iconUrl;

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        private String student_id;

        public String getLoginName() {
            return loginName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        private String studentName;
        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }
}
