/*
 * A horizontally scrolling strip with one tappable day cell for each date in an inclusive range.
 * setLimits rebuilds the cells and stores each cell's LocalDate in its tag. selectDay walks the
 * cells, highlights the one whose tag equals the date, and then notifies the listener. It has only
 * the XML-inflation constructor.
 */
package com.sybetra.music.training.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.jimmy.common.util.DensityUtils;

import org.threeten.bp.LocalDate;

/**
 * 周期日期选择器: 在起止日期之间每天一格, 点选一天即回调该日期.
 */
public class WeekDatePicker extends HorizontalScrollView {

    /**
     * The names run Monday to Sunday, matching ISO day-of-week values 1 to 7 minus one.
     */
    private static final String WEEK_NAMES = "一二三四五六日";
    /**
     * HorizontalScrollView accepts a single child, so every cell goes into this LinearLayout. A
     * LinearLayout is horizontal by default.
     */
    private final LinearLayout mDayLayout;
    private OnDateSelected mOnDateSelected;

    public WeekDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDayLayout = new LinearLayout(context);
        addView(mDayLayout);
    }

    /**
     * 可选日期范围 (含首尾)
     */
    public void setLimits(LocalDate start, LocalDate end) {
        // This clears the previous range, so calling it again replaces the cells rather than
        // adding to them.
        mDayLayout.removeAllViews();
        int padding = DensityUtils.dp2px(getContext(), 12);
        // The loop includes end. If start is after end, no cells are created.
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            TextView tvDay = new TextView(getContext());
            tvDay.setGravity(Gravity.CENTER);
            tvDay.setPadding(padding, padding / 2, padding, padding / 2);
            // For example, a Wednesday on 3 July has the value 3, which gives index 2 and the text
            // "周三\n7/3".
            tvDay.setText("周" + WEEK_NAMES.charAt(day.getDayOfWeek().getValue() - 1) + "\n" + day.getMonthValue() + "/" + day.getDayOfMonth());
            // The tag is what selectDay later compares against, so it must stay a LocalDate.
            tvDay.setTag(day);
            tvDay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay((LocalDate) v.getTag());
                }
            });
            mDayLayout.addView(tvDay);
        }
    }

    public void selectDay(LocalDate date) {
        // Every child is cast to TextView, which holds only while setLimits is the only thing
        // adding cells.
        for (int i = 0; i < mDayLayout.getChildCount(); i++) {
            TextView tvDay = (TextView) mDayLayout.getChildAt(i);
            // A date outside the range highlights nothing, yet the listener below still receives
            // it.
            boolean selected = date.equals(tvDay.getTag());
            tvDay.setSelected(selected);
            tvDay.setTextColor(getResources().getColor(selected ? R.color.app_base_color : R.color.app_base_text_color));
        }
        if (mOnDateSelected != null) {
            mOnDateSelected.onDateSelected(date);
        }
    }

    public void setOnDateSelectedListener(OnDateSelected onDateSelected) {
        mOnDateSelected = onDateSelected;
    }

    public interface OnDateSelected {
        void onDateSelected(LocalDate date);
    }
}
