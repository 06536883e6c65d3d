/*
 * Holds one class's lesson records as a list of entries, each with date, weekday, time slot,
 * student count, student names and an int status. There are no setters, so the values come only
 * from whatever fills the object as a whole, and each getter returns its field as stored.
 */
package com.sybetra.music.training.course.bean;

import java.util.List;

/**
 * 班级的上课记录
 */
public class CourseRecordData {

    /**
     * Stays null until filled, so callers must check it before iterating.
     */
    private List<ClassRecordListBean> classRecordList;

    public List<ClassRecordListBean> getClassRecordList() {
        return classRecordList;
    }

    public static class ClassRecordListBean {
        private String date;
        private String week;
        private String classTime;
        /**
         * studentSum is stored apart from studentNames, and nothing here keeps the count equal to
         * the list size.
         */
        private int studentSum;
        private List<String> studentNames;
        /**
         * 1 已完成
         */
        private int classStatus;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getClassTime() {
            return classTime;
        }

        public int getStudentSum() {
            return studentSum;
        }

        public List<String> getStudentNames() {
            return studentNames;
        }

        public int getClassStatus() {
            return classStatus;
        }
    }
}
