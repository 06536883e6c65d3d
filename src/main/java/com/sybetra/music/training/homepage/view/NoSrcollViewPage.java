/*
 * A ViewPager that neither intercepts nor consumes touches, so swiping never changes the page.
 * Pages change only through setCurrentItem in code, and touches still reach the pages.
 */
package com.sybetra.music.training.homepage.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager, 只通过 setCurrentItem (标签) 切换页面.
 */
public class NoSrcollViewPage extends ViewPager {

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
