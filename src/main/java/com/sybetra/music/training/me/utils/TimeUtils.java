/*
 * Formats a millisecond duration as zero-padded minutes and seconds.
 */
package com.sybetra.music.training.me.utils;

import java.util.Locale;

/**
 * 时长格式化
 */
public class TimeUtils {

    /**
     * 毫秒转为 分:秒, 如 65000 为 01:05
     */
    public static String long2String(long time) {
        // Integer division drops leftover milliseconds, and minutes are not capped at 60. For
        // example, 3,725,000 gives 3725 seconds, which becomes "62:05".
        long seconds = time / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
