// Stand-in for the Jeek calendar's WeekCalendarView (a local module, never published to Maven): swipeable one-week rows.
package com.elrolin.calendar.widget.calendar.week;

import android.content.Context;
import android.util.AttributeSet;

import com.elrolin.calendar.widget.calendar.CalendarPager;

public class WeekCalendarView extends CalendarPager {

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }
}
