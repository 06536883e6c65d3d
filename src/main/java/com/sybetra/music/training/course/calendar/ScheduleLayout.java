/*
 * Subclass of the calendar library's ScheduleLayout that adds only the (Context, AttributeSet)
 * constructor XML inflation calls.
 */
package com.sybetra.music.training.course.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 课程页的日历: 月视图/周视图 + 课程列表, 沿用日历库的 ScheduleLayout
 */
public class ScheduleLayout extends com.elrolin.calendar.widget.calendar.schedule.ScheduleLayout {

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
