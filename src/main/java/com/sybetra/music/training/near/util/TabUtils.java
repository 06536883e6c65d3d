/*
 * Spreads the tabs of a TabLayout evenly and shrinks each one by side margins, so the selected-tab
 * indicator drawn under a tab comes out narrower than its share of the bar.
 */
package com.sybetra.music.training.near.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jimmy.common.util.DensityUtils;

/**
 * TabLayout 指示器宽度：每个 tab 左右留 leftDip / rightDip 的间距，内边距为 padding（px）
 */
public class TabUtils {

    /**
     * Changes only the tabs present at call time, so call it after all tabs are added. leftDip and
     * rightDip are converted to pixels, but padding is applied unconverted.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip, int padding) {
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = DensityUtils.dp2px(tabs.getContext(), leftDip);
        int right = DensityUtils.dp2px(tabs.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            tabView.setPadding(padding, 0, padding, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip before the margins
            // are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }
}
