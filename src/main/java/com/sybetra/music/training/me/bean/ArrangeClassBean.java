/*
 * Carries a list of scheduled classes, each a plain record held by the nested ClassListBean type.
 * Nothing here computes or checks values: dates and times stay as strings, and duration and
 * student count are set independently of them.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ArrangeClassBean {
    
    // The capitalised field name is kept as is. Anything that reads fields by name, such as a
    // reflection-based mapper, sees "ClassList" rather than "classList".
    private List<ClassListBean> ClassList;
    
    public List<ClassListBean> getClassList() {
        return ClassList;
    }
    
    public void setClassList(List<ClassListBean> ClassList) {
        this.ClassList = ClassList;
    }
    
    // One scheduled class. Ints default to 0 and strings to null until set, so a missing
    // teacher_id reads as 0, not as absent.
    public static class ClassListBean {
        private String class_id;
        private String class_name;
        private String curriculum_date;//日期
        /**
         * Start and end times are free strings. Nothing here compares them, so an end before the
         * start is accepted.
         */
        private String curriculum_end_time;
        private String curriculum_start_time;
        /**
         * Stored separately from the start and end times and never derived from them, so the two
         * can disagree.
         */
        private int duration;//时长
        private int student_amount;//班级人数
        private String student_name;
        private int teacher_id;
        /**
         * A string here, while TeacherCourseInfo keeps its weekday as an int.
         */
        private String week;
        
        public int getStudent_amount() {
            return student_amount;
        }
        
        public void setStudent_amount(int student_amount) {
            this.student_amount = student_amount;
        }
        
        public int getDuration() {
            return duration;
        }
        
        public void setDuration(int duration) {
            this.duration = duration;
        }
        
        public String getCurriculum_date() {
            return curriculum_date;
        }
        
        public void setCurriculum_date(String curriculum_date) {
            this.curriculum_date = curriculum_date;
        }
        
        public String getStudent_name() {
            return student_name;
        }
        
        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }
        
        public String getClass_id() {
            return class_id;
        }
        
        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }
        
        public String getClass_name() {
            return class_name;
        }
        
        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
        
        public String getCurriculum_end_time() {
            return curriculum_end_time;
        }
        
        public void setCurriculum_end_time(String curriculum_end_time) {
            this.curriculum_end_time = curriculum_end_time;
        }
        
        public String getCurriculum_start_time() {
            return curriculum_start_time;
        }
        
        public void setCurriculum_start_time(String curriculum_start_time) {
            this.curriculum_start_time = curriculum_start_time;
        }
        
        public int getTeacher_id() {
            return teacher_id;
        }
        
        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }
        
        public String getWeek() {
            return week;
        }
        
        public void setWeek(String week) {
            this.week = week;
        }
    }
}
