// Stand-in for the Jeek calendar's ScheduleLayout (a local module, never published to Maven): stacks its children vertically and shows either the month or the week calendar found among them, kept on the same date.
package com.elrolin.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrolin.calendar.widget.calendar.CalendarPager;
import com.elrolin.calendar.widget.calendar.OnCalendarClickListener;
import com.elrolin.calendar.widget.calendar.month.MonthCalendarView;
import com.elrolin.calendar.widget.calendar.week.WeekCalendarView;

import java.util.List;

public class ScheduleLayout extends LinearLayout {
    private MonthCalendarView month;
    private WeekCalendarView week;
    private RecyclerView list;
    private OnCalendarClickListener listener;
    private final GestureDetector detector;

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // An upward fling shows the week row; a downward one, with the list at its top, the month.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    if (velocityY < 0) close();
                    else if (list == null || !list.canScrollVertically(-1)) open();
                }
                return false;
            }
        });
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        month = find(this, MonthCalendarView.class);
        week = find(this, WeekCalendarView.class);
        list = find(this, RecyclerView.class);
        if (month == null || week == null) return;
        month.setOnCalendarClickListener(new Sync(week));
        week.setOnCalendarClickListener(new Sync(month));
        open();
    }

    /** Moves the other calendar to the date picked on one, then tells the app's listener. */
    private class Sync implements OnCalendarClickListener {
        private final CalendarPager other;

        Sync(CalendarPager other) {
            this.other = other;
        }

        @Override
        public void onClickDate(int year, int month, int day) {
            other.select(year, month, day);
            if (listener != null) listener.onClickDate(year, month, day);
        }

        @Override
        public void onPageChange(int year, int month, int day) {
            other.select(year, month, day);
            if (listener != null) listener.onPageChange(year, month, day);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public MonthCalendarView getMonthCalendar() {
        return month;
    }

    /** Shows the month calendar. */
    private void open() {
        month.setVisibility(VISIBLE);
        week.setVisibility(GONE);
    }

    /** Shows only the week of the selected date. */
    public void close() {
        month.setVisibility(GONE);
        week.setVisibility(VISIBLE);
    }

    public void addTaskHints(List<Integer> days) {
        month.addTaskHints(days);
        week.addTaskHints(days);
    }

    public void removeTaskHints(List<Integer> days) {
        month.removeTaskHints(days);
        week.removeTaskHints(days);
    }
}
