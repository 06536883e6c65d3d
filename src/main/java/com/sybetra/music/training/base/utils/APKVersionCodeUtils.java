/*
 * Looks up the app's own package info through PackageManager with no flags and returns its
 * versionName; a NameNotFoundException is only printed.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class APKVersionCodeUtils {

    /**
     * 获取当前应用的版本名称，取不到时返回空字符串
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
