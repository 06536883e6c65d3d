/*
 * Holds the days of a month that have courses as a single comma-separated string that callers
 * split themselves, e.g. "3,15,28" gives days 3, 15 and 28.
 */
package com.sybetra.music.training.course;

/**
 * 当月有课程的日期, dateStr 为逗号分隔的日 (如 "3,15,28")
 */
public class CourseDaysInfo {

    private String dateStr;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
