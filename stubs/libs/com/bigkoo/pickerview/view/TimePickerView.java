// Stand-in for Android-PickerView 4.x TimePickerView (not served by Maven): one wheel per shown field of year, month, day, hour, minute, second.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * The wheels here are the platform's NumberPicker, one for each field flagged in o.type, in place
 * of the library's own WheelView.
 */
public class TimePickerView extends BasePickerView implements NumberPicker.OnValueChangeListener {
    private static final int[] FIELD = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0}, MAX = {0, 12, 31, 23, 59, 59};
    private static final String[] LABEL = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start, end;
    private Calendar current;
    private boolean built;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = o.startDate != null ? o.startDate : at(1900, 0, 1, 0, 0, 0);
        end = o.endDate != null ? o.endDate : at(2100, 11, 31, 23, 59, 59);
        current = (Calendar) (o.date != null ? o.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (i < o.type.length && o.type[i]) {
                pickers[i] = addWheel(LABEL[i]);
                pickers[i].setOnValueChangedListener(this);
                pickers[i].setMaxValue(9999);   // opens at the date set (sync reads the wheels)
                pickers[i].setValue(get(current, i));
            }
        }
        sync();
        built = true;
    }

    private static Calendar at(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min, s);
        return c;
    }

    private static int get(Calendar c, int i) {
        return c.get(FIELD[i]) + (i == 1 ? 1 : 0);
    }

    /** Reads the wheels into a date inside the range, then bounds and sets each wheel from it. */
    private void sync() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = built && pickers[i] != null ? pickers[i].getValue() : get(current, i);
        Calendar c = at(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        current = c;
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int val = get(c, i);
            int min = i == 0 || atStart ? get(start, i) : MIN[i];
            int max = i == 0 || atEnd ? get(end, i) : i == 2 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            atStart &= val == get(start, i);
            atEnd &= val == get(end, i);
            NumberPicker p = pickers[i];
            if (p != null) {
                p.setMinValue(0);
                p.setMaxValue(max);
                p.setMinValue(min);
                p.setValue(val);
                p.setWrapSelectorWheel(o.cyclic[0]);
            }
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        sync();
        if (o.timeSelectChangeListener != null) o.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
    }

    @Override
    public void returnData() {
        if (o.timeSelectListener != null) o.timeSelectListener.onTimeSelect(current.getTime(), root);
    }
}
