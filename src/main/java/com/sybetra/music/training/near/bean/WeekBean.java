/*
 * Holds the weekday name and the "MM-dd" date label for one cell of the appointment date strip,
 * both computed once from a Date in the constructor.
 */
package com.sybetra.music.training.near.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 约课日期条：星期和日期
 */
public class WeekBean {

    /**
     * The array starts on Sunday because Calendar.DAY_OF_WEEK numbers Sunday 1 through Saturday 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private String week;
    private String date;
    /**
     * This is true for every instance, since nothing in the class changes it.
     */
    private boolean enable = true;

    public WeekBean(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // For example, Monday is 2, which gives index 1 and "周一".
        week = WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        // Days and months are zero-padded, so 7 March becomes "03-07".
        date = new SimpleDateFormat("MM-dd", Locale.CHINA).format(day);
    }

    public String getWeek() {
        return week;
    }

    public String getDate() {
        return date;
    }

    public boolean isEnable() {
        return enable;
    }
}
