/*
 * Groups teacher course entries into lists under string keys in one map. The nested
 * TeacherCourseBean holds a class name, a date, start and end times, a completion flag, a weekday
 * and a student name. Nothing here orders the keys or validates the entries: the map type and
 * order are whatever is passed to setClassList.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;
import java.util.Map;

public class TeacherCourseInfo {
    
    /**
     * Key meaning is set by whoever fills the map. getClassList returns this same map, so callers
     * that change it change this object.
     */
    private Map<String, List<TeacherCourseBean>> classList;
    
    public Map<String, List<TeacherCourseBean>> getClassList() {
        return classList;
    }
    
    public void setClassList(Map<String, List<TeacherCourseBean>> classList) {
        this.classList = classList;
    }
    
    public static class TeacherCourseBean {
        private String class_name;
        private String curriculum_date;
        private String curriculum_start_time;
        private String curriculum_end_time;
        /**
         * An int that defaults to 0 when absent; which values mean complete is decided elsewhere.
         */
        private int complete_flag;
        /**
         * An int here, while CommentInfo and ArrangeClassBean carry the weekday or week as a
         * string.
         */
        private int weekday;
        /**
         * The only field with accessors placed before the others; order has no effect.
         */
        private String student_name;
        
        public String getStudent_name() {
            return student_name;
        }
        
        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }
        
        public int getComplete_flag() {
            return complete_flag;
        }
        
        public void setComplete_flag(int complete_flag) {
            this.complete_flag = complete_flag;
        }
        
        public int getWeekday() {
            return weekday;
        }
        
        public void setWeekday(int weekday) {
            this.weekday = weekday;
        }
        
        public String getCurriculum_date() {
            return curriculum_date;
        }
        
        public void setCurriculum_date(String curriculum_date) {
            this.curriculum_date = curriculum_date;
        }
        
        public String getClass_name() {
            return class_name;
        }
        
        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
        
        public String getCurriculum_start_time() {
            return curriculum_start_time;
        }
        
        public void setCurriculum_start_time(String curriculum_start_time) {
            this.curriculum_start_time = curriculum_start_time;
        }
        
        public String getCurriculum_end_time() {
            return curriculum_end_time;
        }
        
        public void setCurriculum_end_time(String curriculum_end_time) {
            this.curriculum_end_time = curriculum_end_time;
        }

    }
}
