/*
 * A holder with one list of online course entries, each carrying its own list of student entries,
 * built from two levels of static nested beans with plain getters and setters. Unlike the other
 * course beans, the ids here (mechanismId, onlineCourseId, teacherId, userId, onlineStudentId) are
 * Strings. They therefore compare with equals, and they cannot be summed or range-checked without
 * parsing. The class extends ManagerHttpResult.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

public class PeiLianRecordBean extends ManagerHttpResult {

    /**
     * The list starts null, so callers must handle null before iterating.
     */
    private List<OnlineCourseEntitiesBean> onlineCourseEntities;

    public List<OnlineCourseEntitiesBean> getOnlineCourseEntities() {
        return onlineCourseEntities;
    }

    public void setOnlineCourseEntities(List<OnlineCourseEntitiesBean> onlineCourseEntities) {
        this.onlineCourseEntities = onlineCourseEntities;
    }

    /**
     * One online course. studentCount is stored apart from onlineCourseStudentList, and nothing
     * here keeps them in step. For example, setting a list of 3 students leaves studentCount at
     * its old value, or at 0 if it was never set.
     */
    public static class OnlineCourseEntitiesBean implements Serializable {
        private String  mechanismId;
        private String  onlineCourseId;
        private String  onlineCourseName;
        /**
         * onlineCourseTime is raw text, and it is not parsed here.
         */
        private String  onlineCourseTime;
        private String  teacherId;
        private String  teacherName;
        private String  userId;
        private int  studentCount;
        /**
         * Starts null, so it may be either null or empty for a course with no students.
         */
        private List<OnlineCourseStudentListBean> onlineCourseStudentList;

        public String getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getOnlineCourseId() {
            return onlineCourseId;
        }

        public void setOnlineCourseId(String onlineCourseId) {
            this.onlineCourseId = onlineCourseId;
        }

        public String getOnlineCourseName() {
            return onlineCourseName;
        }

        public void setOnlineCourseName(String onlineCourseName) {
            this.onlineCourseName = onlineCourseName;
        }

        public String getOnlineCourseTime() {
            return onlineCourseTime;
        }

        public void setOnlineCourseTime(String onlineCourseTime) {
            this.onlineCourseTime = onlineCourseTime;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public List<OnlineCourseStudentListBean> getOnlineCourseStudentList() {
            return onlineCourseStudentList;
        }

        public void setOnlineCourseStudentList(List<OnlineCourseStudentListBean> onlineCourseStudentList) {
            this.onlineCourseStudentList = onlineCourseStudentList;
        }

        /**
         * One student on an online course. Its onlineCourseId is typed Object (null in the
         * sample), unlike the parent's String. Comparing the two ids therefore needs a null check
         * and a type check first.
         */
        public static class OnlineCourseStudentListBean implements Serializable {
            /**
             * onlineCourseId : null
             * onlineStudentId : 11
             * onlineStudentName :
             */

            private Object onlineCourseId;
            /**
             * onlineStudentId is a String even though the sample shows 11, so compare it with
             * equals, not ==.
             */
            private String onlineStudentId;
            private String onlineStudentName;

            public Object getOnlineCourseId() {
                return onlineCourseId;
            }

            public void setOnlineCourseId(Object onlineCourseId) {
                this.onlineCourseId = onlineCourseId;
            }

            public String getOnlineStudentId() {
                return onlineStudentId;
            }

            public void setOnlineStudentId(String onlineStudentId) {
                this.onlineStudentId = onlineStudentId;
            }

            public String getOnlineStudentName() {
                return onlineStudentName;
            }

            public void setOnlineStudentName(String onlineStudentName) {
                this.onlineStudentName = onlineStudentName;
            }
        }
    }
}
