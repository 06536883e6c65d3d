// Stand-in for Android-PickerView 4.x OnTimeSelectChangeListener (not served by Maven).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
