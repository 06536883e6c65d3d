/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.sybetra.music.training.me.widget;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * 屏幕高度 (px)
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
