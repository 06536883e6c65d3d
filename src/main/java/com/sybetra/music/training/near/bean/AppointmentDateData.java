/*
 * Holds the bookable time slots returned for one appointment date. Each slot has its time range, a
 * booked-student count and a checked flag, all exposed through getters only.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

/**
 * 约课日期下的可约时间段
 */
public class AppointmentDateData {

    private List<ReservationListBean> reservationList;

    public List<ReservationListBean> getReservationList() {
        return reservationList;
    }

    public static class ReservationListBean {
        /**
         * 时间段，如 "09:00-10:00"
         */
        private String courseTime;
        /**
         * 已约学生数，大于 0 时显示热门标记
         */
        private int studentCount;
        private boolean checked;

        public String getCourseTime() {
            return courseTime;
        }

        public int getStudentCount() {
            return studentCount;
        }

        /**
         * This boolean getter is named getChecked rather than isChecked.
         */
        public boolean getChecked() {
            return checked;
        }
    }
}
