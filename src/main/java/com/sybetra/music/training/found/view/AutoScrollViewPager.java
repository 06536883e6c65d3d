/*
 * ViewPager that turns pages on its own: scrollTask calls scrollOnce and then reposts itself after
 * interval milliseconds, from startAutoScroll until its callbacks are removed. The constructor
 * swaps ViewPager's private scroller for DurationScroller through reflection, and scrollOnce sets
 * that scroller's factor only for the page change it starts, so automatic turns can run slower or
 * faster than a user's swipe. Setters change interval, wrapping and the factor.
 */
package com.sybetra.music.training.found.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager: 每隔 interval 毫秒翻到下一页, cycle 时到最后一页后回到第一页;
 * 自动翻页的滑动时长为正常的 autoScrollDurationFactor 倍
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean isCycle = true;
    private double autoScrollFactor = 1.0;
    private DurationScroller scroller;

    /**
     * Runs on the view's message queue and reposts itself after each page turn.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If reflection fails, scroller stays null and the pager still turns pages, just at normal
        // speed.
        try {
            // ViewPager 的翻页动画由私有的 mScroller 执行, 换成可调时长的 Scroller
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(context, (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page there is nothing to turn to, so nothing moves.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // E.g. 3 pages on page 2: next is 3, which wraps to 0 when cycling.
        if (next >= count) {
            if (!isCycle) {
                stopAutoScroll();
                return;
            }
            next = 0;
        }
        if (scroller != null) {
            // The factor is set just for this setCurrentItem call, which starts the scroll, and
            // reset to 1 right after, so the user's own swipes keep normal timing.
            scroller.factor = autoScrollFactor;
        }
        setCurrentItem(next, true);
        if (scroller != null) {
            scroller.factor = 1;
        }
    }

    public void startAutoScroll() {
        // Removing first means repeated calls leave one pending task, not several.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        // Takes effect from the next repost; a task already waiting keeps its old delay.
        this.interval = interval;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setAutoScrollDurationFactor(double autoScrollFactor) {
        this.autoScrollFactor = autoScrollFactor;
    }

    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales whatever duration ViewPager asks for; e.g. 600 ms with factor 2.0 becomes
            // 1200 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
