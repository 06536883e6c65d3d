/*
 * Response model for a student's attendance on one course: totals plus one entry per class record,
 * exposed through getters only.
 */
package com.sybetra.music.training.studentmanager.bean;

import java.util.List;

/**
 * 学生某门课程的上课记录
 */
public class CourseRecordBean {

    /**
     * Both counts read 0 when the response leaves them out.
     */
    private int courseDayNum;
    private int leaveCourseNum;
    private List<ListClassRecordsEntityDOsBean> listClassRecordsEntityDOs;

    public int getCourseDayNum() {
        return courseDayNum;
    }

    public int getLeaveCourseNum() {
        return leaveCourseNum;
    }

    /**
     * Returned as held, so it is null if the response had no list.
     */
    public List<ListClassRecordsEntityDOsBean> getListClassRecordsEntityDOs() {
        return listClassRecordsEntityDOs;
    }

    /**
     * One class record: teacher, time slot, and int flags and counts passed through as received.
     */
    public static class ListClassRecordsEntityDOsBean {

        private String teacherName;
        /**
         * "MM-dd HH:mm-HH:mm", e.g. "05-08 09:00-10:00"
         */
        private String courseDate;
        private int dedFlag;
        private int countLesson;
        private int studentClassStatus;

        public String getTeacherName() {
            return teacherName;
        }

        public String getCourseDate() {
            return courseDate;
        }

        public int getDedFlag() {
            return dedFlag;
        }

        public int getCountLesson() {
            return countLesson;
        }

        public int getStudentClassStatus() {
            return studentClassStatus;
        }
    }
}
