/*
 * Swipe-to-reveal row: child 0 fills the layout's width and later children sit past its right edge
 * as the menu. Dragging left scrolls the layout's own content with scrollTo, clamped to
 * 0..mMenuWidth. On release it snaps open past half the menu width and closed otherwise, with
 * smoothExpand and smoothClose starting a Scroller that computeScroll steps each frame. mMenuWidth
 * is recomputed on every onMeasure and read by the touch and scroll code, so that code depends on
 * a measure pass having run.
 */
package com.sybetra.music.training.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑菜单: 第一个子视图是内容 (占满宽度), 其后的子视图是排在右侧的菜单, 左滑或 smoothExpand 露出
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private boolean mDragging;
    /**
     * Sum of the measured widths of every child after the first, which is also the largest scrollX
     * a drag allows.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;
    private UpdataCallback mUpdataCallback;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Menu children get an UNSPECIFIED width so they report their natural width; only
            // child 0 is held to the parent's width spec.
            measureChild(child, i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        // The row takes the content child's width, so menu widths never add to it; with no
        // children it measures 0 wide.
        int width = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // A second pass forces every child to the final row height, so content and menu items line
        // up, and the content takes the row's resolved width.
        int exactHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed side by side from x = 0; for example content of 1080 px and two 200
        // px items put the menu at 1080..1480, hidden until scrollX grows.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mDownX is the start point for the slop check, and mLastX is the previous
                // position used for step-by-step scrolling.
                mDownX = mLastX = ev.getX();
                mDragging = false;
                // 展开时点内容区域: 收起菜单
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // Event x ignores this view's own scroll, so the content still shows for x
                    // below getWidth() - scrollX; for example width 1080 and scrollX 400 close for
                    // any x below 680.
                    smoothClose();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once movement passes the touch slop with swiping enabled, the gesture is taken
                // from the children and the parent is barred from intercepting.
                if (mSwipeEnable && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down makes later move and up events come here even when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag can also start here, because when no child took the down, the following
                // events skip onInterceptTouchEvent.
                if (!mDragging && mSwipeEnable && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A leftward move makes mLastX - x positive and opens further; for example
                    // scrollX 100, mLastX 500 and x 470 give 130, then clamped to 0..mMenuWidth.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, mMenuWidth)), 0);
                }
                // Updated on every move, even before a drag starts, so the first dragged step is
                // measured from the last position and not from the down point.
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Snaps at half the menu width; for example with a 400 px menu, release at 250
                    // expands and release at 200 closes.
                    if (getScrollX() > mMenuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Advances the running Scroller, and postInvalidate asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    public void smoothExpand() {
        // Scrolls from the current scrollX by the remaining distance to mMenuWidth; the callback
        // reports true at once, before the animation ends.
        mScroller.startScroll(getScrollX(), 0, mMenuWidth - getScrollX(), 0);
        invalidate();
        if (mUpdataCallback != null) {
            mUpdataCallback.itemStatus(true);
        }
    }

    public void smoothClose() {
        // Scrolls back to 0 and reports false at once; a call while already closed still fires the
        // callback.
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
        if (mUpdataCallback != null) {
            mUpdataCallback.itemStatus(false);
        }
    }

    /**
     * Only stops new drags; an open menu still closes on a tap on the content or a call to
     * smoothClose.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public void setUpdataCallback(UpdataCallback updataCallback) {
        mUpdataCallback = updataCallback;
    }

    /**
     * 菜单展开 (true) 或收起 (false)
     */
    public interface UpdataCallback {
        void itemStatus(boolean isExpanded);
    }
}
