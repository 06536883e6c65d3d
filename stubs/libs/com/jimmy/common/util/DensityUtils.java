// Stand-in for the Jeek calendar project's com.jimmy.common DensityUtils (never published to Maven).
package com.jimmy.common.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen size in pixels: x is the width, y the height. */
    public static Point getDisplayScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
