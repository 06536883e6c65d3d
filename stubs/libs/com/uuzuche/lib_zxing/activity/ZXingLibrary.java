// Stand-in for lib_zxing's ZXingLibrary (not served by Maven): keeps the screen metrics its scanner would size its viewfinder by.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    static DisplayMetrics displayMetrics;

    public static void initDisplayOpinion(Context context) {
        if (context != null) displayMetrics = context.getResources().getDisplayMetrics();
    }
}
