/*
 * Converts any object to text, mapping null to an empty string instead of "null".
 */
package com.sybetra.music.training.base.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 转为字符串，null 转为空字符串
     */
    public static String valueOf(Object object) {
        return object == null ? "" : String.valueOf(object);
    }
}
