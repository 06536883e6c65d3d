/*
 * Throttles clicks using one static timestamp shared by all callers.
 */
package com.sybetra.music.training.base.utils;

/**
 * 快速点击过滤
 */
public class FastClickUtil {
    //两次有效点击的最小间隔（毫秒）
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上一次有效点击不足1秒即为快速点击
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean isFast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!isFast) {
            // Only accepted clicks move the window forward, so rapid tapping gets through once per
            // second.
            lastClickTime = now;
        }
        return isFast;
    }
}
