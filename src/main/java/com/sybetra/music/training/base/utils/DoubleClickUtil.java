/*
 * Detects double clicks using one static timestamp shared by all callers.
 */
package com.sybetra.music.training.base.utils;

/**
 * 双击判断
 */
public class DoubleClickUtil {
    //两次点击的最大间隔（毫秒）
    private static final long DOUBLE_CLICK_TIME = 500;
    private static long lastClickTime;

    /**
     * 与上一次点击间隔在500毫秒内即为双击，双击后重新计数
     */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < DOUBLE_CLICK_TIME;
        // Resetting to 0 means a third quick click starts a new pair instead of counting as
        // another double click.
        lastClickTime = isDouble ? 0 : now;
        return isDouble;
    }
}
