/*
 * Tells whether the device runs API level 23 or higher, where permissions are asked for at run
 * time.
 */
package com.sybetra.music.training.yunXinSDK.permission;

import android.os.Build;

/**
 * 运行时权限的基础判断
 */
public class BasePermission {

    /**
     * Android 6.0 起权限需要在运行时申请
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
