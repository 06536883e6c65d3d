/*
 * Shows or hides the soft keyboard for an activity, aiming at the focused view or, when nothing
 * has focus, at the window's decor view.
 */
package com.sybetra.music.training.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class SoftInputUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token, which the decor view also supplies; flags 0 add no
        // conditions.
        imm.hideSoftInputFromWindow(getFocusView(activity).getWindowToken(), 0);
    }

    /**
     * 为当前获得焦点的输入框弹出软键盘
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
        imm.showSoftInput(getFocusView(activity), InputMethodManager.SHOW_FORCED);
    }

    private static View getFocusView(Activity activity) {
        View view = activity.getCurrentFocus();
        // The fallback gives both methods a non-null view even when no view holds focus.
        return view != null ? view : activity.getWindow().getDecorView();
    }
}
