/*
 * Decides whether a dotted server version is newer than the installed app's version name. It
 * compares the numbers part by part, from left to right.
 */
package com.sybetra.music.training.me.widget;

import android.content.Context;
import android.text.TextUtils;

import com.sybetra.music.training.base.utils.APKVersionCodeUtils;

/**
 * 版本比较
 */
public class UpdateManager {

    /**
     * 服务器版本号 (如 1.2.0) 高于本机版本时需要更新
     */
    public static boolean compareVersion(String serverVersion, Context context) {
        String localVersion = APKVersionCodeUtils.getVerName(context);
        // If either version is missing, no update is reported.
        if (TextUtils.isEmpty(serverVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        // The split pattern escapes the dot because String.split takes a regular expression.
        String[] server = serverVersion.split("\\.");
        String[] local = localVersion.split("\\.");
        // A missing trailing part counts as 0, so "1.2" and "1.2.0" are equal and give false.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? parse(server[i]) : 0;
            int l = i < local.length ? parse(local[i]) : 0;
            if (s != l) {
                // Parts are compared as numbers, not text. So "1.10" against "1.9" returns true,
                // because 10 > 9.
                return s > l;
            }
        }
        return false;
    }

    /**
     * Any part that is not a plain integer, such as "0-beta", counts as 0 instead of throwing.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
