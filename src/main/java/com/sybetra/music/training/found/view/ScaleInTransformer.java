/*
 * Scales each page by its distance from center: position 0 gives full size, 0.5 gives 0.925, and 1
 * or more stays at 0.85.
 */
package com.sybetra.music.training.found.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页时两侧的页面缩小, 居中的页面为原大小
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
