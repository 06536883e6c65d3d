/*
 * Validates phone strings against two precompiled patterns: a loose check for eleven digits
 * starting with 1, and a stricter one that also needs a second digit from 3 to 9.
 */
package com.sybetra.music.training.base.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RECheckUtils {
    //手机号格式：1开头的11位数字
    private static final Pattern PHONE_LEGAL = Pattern.compile("^1\\d{10}$");
    //真实手机号段：13x~19x
    private static final Pattern PHONE_REAL = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 手机号格式是否合法
     */
    public static boolean checkPhoneLegal(String phone) {
        // Null returns false; matches() needs the whole string to fit, so "13800138000" passes
        // while the ten-digit "1380013800" fails.
        return phone != null && PHONE_LEGAL.matcher(phone).matches();
    }

    /**
     * 是否为真实号段的手机号
     */
    public static boolean isReallPhoneNUm(String phone) {
        // "12345678901" passes the legal check above but fails here because its second digit is 2.
        return phone != null && PHONE_REAL.matcher(phone).matches();
    }
}
