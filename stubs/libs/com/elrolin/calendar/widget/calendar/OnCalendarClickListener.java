// Stand-in for the Jeek calendar's OnCalendarClickListener (a local module, never published to Maven).
package com.elrolin.calendar.widget.calendar;

public interface OnCalendarClickListener {
    /** A date was tapped; month is zero-based as in java.util.Calendar. */
    void onClickDate(int year, int month, int day);

    /** The calendar was swiped to another page; the date is the one now selected there. */
    void onPageChange(int year, int month, int day);
}
