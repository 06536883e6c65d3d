/*
 * Reports whether an app with the given package name is installed, by asking the package manager
 * for it and treating a failed lookup as not installed.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用安装检查
 */
public class PackagUtil {

    /**
     * 指定包名的应用是否已安装
     */
    public static boolean checkPackage(Context context, String packageName) {
        // Null or empty names return false without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 request no extra metadata; only whether the lookup throws matters.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
