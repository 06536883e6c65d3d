/*
 * Response listing a mechanism's reservations, each with the student, course, teacher, requested
 * time, remarks and a progress flag. MechanismReservationHistoryBean reuses the same entry type.
 * Its fields match OperationReservationBean's apart from student name and phone, so one entry's
 * values can be copied field by field into that request.
 */
package com.sybetra.music.training.course.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

/**
 * 机构的预约 (未处理)
 */
public class MechanismReservationbean extends ManagerHttpResult {

    private List<AppMechanismReservationListBean> appMechanismReservationList;

    public List<AppMechanismReservationListBean> getAppMechanismReservationList() {
        return appMechanismReservationList;
    }

    public static class AppMechanismReservationListBean {
        /**
         * Ids are primitive ints, so a missing value reads as 0 rather than null.
         */
        private int reservationId;
        private int mechanismId;
        private String studentName;
        private String studentPhone;
        private int courseId;
        private String courseName;
        private int teacherId;
        private String teacherName;
        /**
         * Kept as a plain string; no date or time format is parsed or checked here.
         */
        private String reservationTime;
        private String remarks;
        /**
         * 处理进度
         */
        private String handleFlag;

        /**
         * Only getters exist, so an entry cannot be changed after it is filled.
         */
        public int getReservationId() {
            return reservationId;
        }

        public int getMechanismId() {
            return mechanismId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * handleFlag is a String, unlike the int status fields in the other beans, so compare it
         * with equals, not ==.
         */
        public String getHandleFlag() {
            return handleFlag;
        }
    }
}
