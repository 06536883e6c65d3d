// Stand-in for SpringView's DensityUtil (not served by Maven).
package com.liaoinstan.springview.utils;

import android.content.Context;

public class DensityUtil {
    /** dp to whole pixels at the context's screen density. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
