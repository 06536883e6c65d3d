// Stand-in for the Jeek calendar's MonthCalendarView (a local module, never published to Maven): swipeable month grids.
package com.elrolin.calendar.widget.calendar.month;

import android.content.Context;
import android.util.AttributeSet;

import com.elrolin.calendar.widget.calendar.CalendarPager;

public class MonthCalendarView extends CalendarPager {

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, 6);
    }
}
