// Stand-in helper for the Jeek calendar's month and week views (a local module, never published to Maven): a ViewPager of day grids, weeks starting on Sunday.
package com.elrolin.calendar.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CalendarPager extends ViewPager {
    private static final int PAGES = 1200, CENTER = PAGES / 2, ACCENT = 0xff4a8aff;
    /** Days with a task hint, by year * 12 + month; shared by every calendar view. */
    private static final Map<Integer, Set<Integer>> HINTS = new HashMap<>();
    private final int rows;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar today = day(Calendar.getInstance());
    private Calendar selected = today;
    private OnCalendarClickListener listener;

    protected CalendarPager(Context context, AttributeSet attrs, int rows) {
        super(context, attrs);
        this.rows = rows;
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View grid = new Grid(position);
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(CENTER, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == pageOf(selected)) return;
                // The new page keeps the weekday (week view) or the day of month (month view).
                Calendar c = pageStart(position);
                if (rows == 1) c.add(Calendar.DAY_OF_MONTH, selected.get(Calendar.DAY_OF_WEEK) - 1);
                else c.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                selected = c;
                refresh();
                if (listener != null) listener.onPageChange(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            }
        });
    }

    private static Calendar day(Calendar c) {
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    /** First day of the page: the 1st of its month, or the Sunday of its week. */
    private Calendar pageStart(int page) {
        Calendar c = day(today);
        if (rows == 1) {
            c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK) + (page - CENTER) * 7);
        } else {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, page - CENTER);
        }
        return c;
    }

    private int pageOf(Calendar d) {
        if (rows > 1) {
            return CENTER + (d.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + d.get(Calendar.MONTH) - today.get(Calendar.MONTH);
        }
        Calendar s = day(d);
        s.add(Calendar.DAY_OF_MONTH, 1 - s.get(Calendar.DAY_OF_WEEK));
        return CENTER + (int) Math.round((s.getTimeInMillis() - pageStart(CENTER).getTimeInMillis()) / (7 * 86400000.0));
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /** Selects the date and shows its page, without telling the listener; month is zero-based. */
    public void select(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        selected = c;
        setCurrentItem(pageOf(c), false);
        refresh();
    }

    /** Shows and selects today, as if it had been tapped. */
    public void setTodayToView() {
        select(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (listener != null) listener.onClickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /** Marks the days of the selected month that have tasks. */
    public void addTaskHints(List<Integer> days) {
        Integer key = selected.get(Calendar.YEAR) * 12 + selected.get(Calendar.MONTH);
        if (!HINTS.containsKey(key)) HINTS.put(key, new HashSet<Integer>());
        HINTS.get(key).addAll(days);
        refresh();
    }

    public void removeTaskHints(List<Integer> days) {
        Set<Integer> set = HINTS.get(selected.get(Calendar.YEAR) * 12 + selected.get(Calendar.MONTH));
        if (set != null) set.removeAll(days);
        refresh();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (rows * 46 * density), MeasureSpec.EXACTLY));
    }

    /** One page: rows of seven days from the Sunday on or before the page's first day. */
    private class Grid extends View {
        private final int page;

        Grid(int page) {
            super(CalendarPager.this.getContext());
            this.page = page;
        }

        private Calendar cell(int index) {
            Calendar c = pageStart(page);
            c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK) + index);
            return c;
        }

        /** In the month view, days of the neighbouring months are left blank. */
        private boolean shown(Calendar c) {
            // The Jeek month view draws the neighbouring months' days in a fainter colour, but
            // here they are neither drawn nor tappable, because onTouchEvent checks this too.
            return rows == 1 || c.get(Calendar.MONTH) == pageStart(page).get(Calendar.MONTH);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / 7f, h = getHeight() / (float) rows;
            for (int i = 0; i < rows * 7; i++) {
                Calendar c = cell(i);
                if (!shown(c)) continue;
                float x = (i % 7 + .5f) * w, y = (i / 7 + .5f) * h;
                boolean isSelected = c.equals(selected);
                if (isSelected) {
                    paint.setColor(ACCENT);
                    canvas.drawCircle(x, y, Math.min(w, h) * .4f, paint);
                }
                paint.setColor(isSelected ? Color.WHITE : c.equals(today) ? ACCENT : 0xff333333);
                canvas.drawText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), x, y + paint.getTextSize() / 3, paint);
                Set<Integer> hints = HINTS.get(c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH));
                if (hints != null && hints.contains(c.get(Calendar.DAY_OF_MONTH))) {
                    paint.setColor(isSelected ? Color.WHITE : ACCENT);
                    canvas.drawCircle(x, y + h * .3f, 2 * density, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
                int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                int row = Math.min(rows - 1, (int) (event.getY() * rows / getHeight()));
                Calendar c = cell(row * 7 + col);
                if (shown(c)) {
                    select(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    if (listener != null) listener.onClickDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                }
            }
            return true;
        }
    }
}
