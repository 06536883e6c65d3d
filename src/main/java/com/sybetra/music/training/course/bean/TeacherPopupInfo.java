/*
 * Response holding one class-reminder popup for a teacher: which notice to show, the class and
 * course it concerns, and timing values. Only the popup part is Serializable, so it can be passed
 * on by itself while the outer response cannot.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;

/**
 * 老师的上课提醒
 */
public class TeacherPopupInfo extends ManagerHttpResult {

    private PopupInfoVoBean popupInfoVo;

    public PopupInfoVoBean getPopupInfoVo() {
        return popupInfoVo;
    }

    public static class PopupInfoVoBean implements Serializable {
        /**
         * 1 距上课的剩余时间, 2 开始上课, 3 已经开始上课, 4 课程结束
         */
        private String noticeType;
        private int mechanismId;
        private int teacherId;
        /**
         * classId and courseId are Strings while mechanismId and teacherId are ints, so convert
         * before comparing them with the int ids of other beans.
         */
        private String classId;
        private String className;
        private String courseId;
        private String courseName;
        /**
         * Unparsed strings; any countdown must come from diffSecond or from parsing these.
         */
        private String courseStartTime;
        private String courseDateTime;
        /**
         * 距上课的分钟数
         */
        private int diffSecond;

        public String getNoticeType() {
            return noticeType;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseStartTime() {
            return courseStartTime;
        }

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public int getDiffSecond() {
            return diffSecond;
        }
    }
}
