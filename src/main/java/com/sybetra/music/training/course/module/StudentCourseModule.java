/*
 * Holds a student's source and target course lists for a course transfer; both lists use the same
 * entry type.
 */
package com.sybetra.music.training.course.module;

import java.math.BigDecimal;
import java.util.List;

/**
 * 学生在机构的课程: 调课的来源课程和目标课程
 */
public class StudentCourseModule {

    private List<StudnetCourseData> sourceStudentCourseEntities;
    private List<StudnetCourseData> targetStudentCourseEntities;

    public List<StudnetCourseData> getSourceStudentCourseEntities() {
        return sourceStudentCourseEntities;
    }

    public List<StudnetCourseData> getTargetStudentCourseEntities() {
        return targetStudentCourseEntities;
    }

    public static class StudnetCourseData {
        private long courseId;
        private String courseName;
        /**
         * BigDecimal keeps fractional remaining lessons exact; compare with compareTo, since
         * equals also checks scale, so 2.0 and 2.00 are unequal.
         */
        private BigDecimal leaveCourseNum;

        public long getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public BigDecimal getLeaveCourseNum() {
            return leaveCourseNum;
        }
    }
}
