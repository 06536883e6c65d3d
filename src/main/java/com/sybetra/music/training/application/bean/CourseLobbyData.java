/*
 * Models the lobby timetable: a list of days, each with a date and that day's classes, plus a
 * mechanismId. Each class carries teacher details, timing, share data and its booked students. The
 * nested day, class, share and student types implement Serializable, so they can be put into an
 * Intent or Bundle.
 */
package com.sybetra.music.training.application.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课间休息大厅  课程表 数据
 * 课程列表。
 */

public class CourseLobbyData {

    public List<CourseLobbyPerDayBean> courseList;
    public Long mechanismId;
    public List<CourseLobbyPerDayBean> getCourseList() {
        return courseList;
    }
    public Long getMechanismId() {
        return mechanismId;
    }

    public static class CourseLobbyPerDayBean implements Serializable{
        public String date;
        public List<CourseLobbyBean> perDayCourseList;

        public static class CourseLobbyBean implements Serializable{
            public String className;
            public String duration;
            public String practiceId;
            public String startTime;
            public int studentAmount;
            public String teacherName;
            public String courseId;
            public Long classId;
            public String teacherAvatar;
            /**
             * This is the nested ShareData with shareTitle, shareContent and shareUrl, which
             * shadows the top-level ShareData class in this package.
             */
            public ShareData shareData;
            public int teacherId;
            /**
             * A non-empty list is what gives the course label its highlight color in the lobby
             * adapter.
             */
            public List<StudentBean> studentList;
            // Drops the seconds part, e.g. "11:30:00" becomes "11:30"
            public String getStartTime(){
                // Strings of five characters or fewer, such as "11:30", come back unchanged; a
                // null startTime throws.
                return startTime.length() > 5? startTime.substring(0, startTime.length() - 3) : startTime;
            }
            public static class ShareData  implements Serializable{
                public String shareTitle;
                public String shareContent;
                public String shareUrl;
            }
            public static class StudentBean implements Serializable{
                public String studentAdvatar;
                public Long studyId;
                public int studentId;
                public String studentName;
            }
        }

    }
}
