// Stand-in for Android-PickerView 4.x PickerOptions (not served by Maven): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public String textContentTitle = "", textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorTitle = Color.BLACK, textColorConfirm = 0xff057dff, textColorCancel = 0xff057dff;
    public int bgColorTitle = 0xfff5f5f5, bgColorWheel = Color.WHITE;
    public int textSizeTitle = 18, textSizeSubmitCancel = 17, textSizeContent = 18;
    public boolean cancelable = true;
    public String[] labels = new String[3];
    public boolean[] cyclic = new boolean[3];
    /**
     * All six wheels are on by default here, while the library's default shows only year, month
     * and day.
     */
    public boolean[] type = {true, true, true, true, true, true};
    public Calendar date, startDate, endDate;
    public int textGravity = Gravity.CENTER;
}
