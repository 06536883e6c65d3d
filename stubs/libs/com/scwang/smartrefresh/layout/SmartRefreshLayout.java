// Stand-in for SmartRefreshLayout's SmartRefreshLayout (not served by Maven).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view with the refresh header above it and the load-more footer (a
 * ClassicsFooter from the layout, or a default one) below it. Dragging down at the content's top
 * (or autoRefresh) refreshes, dragging up at its bottom (or autoLoadmore) loads more; each needs
 * its listener set and stays on until finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loading, dragging, pullDown;
    private int reboundDuration = 250, spinner;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a ClassicsFooter child is taken as the footer, and every other child that is
            // not a RefreshHeader becomes the content, the last such child winning; the library
            // also accepts any RefreshFooter as the footer.
            if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else {
                content = child;
            }
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Duration (ms) of the header/footer opening and closing. */
    public void setReboundDuration(int duration) {
        reboundDuration = duration;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        refreshing = true;
        // This stub adds no default header, so with none set a pull down shows nothing above the
        // content and uses the footer's height as its threshold; the library supplies a default
        // header instead.
        int h = header == null ? footer.getMeasuredHeight() : header.getView().getMeasuredHeight();
        animateTo(h, 0);
        if (header != null) {
            header.onStartAnimator(this, h, h);
        }
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadmore() {
        if (!canLoadmore()) {
            return false;
        }
        loading = true;
        footer.onLoading();
        animateTo(-footer.getMeasuredHeight(), 0);
        loadmoreListener.onLoadmore(this);
        return true;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    /** Ends refreshing after delayed ms; the header then closes after the time its onFinish asks. */
    public void finishRefresh(int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    refreshing = false;
                    animateTo(0, header == null ? 0 : header.onFinish(SmartRefreshLayout.this, true));
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            animateTo(0, footer.onFinish());
        }
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null && !refreshing && !loading;
    }

    private boolean canLoadmore() {
        return enableLoadmore && loadmoreListener != null && !refreshing && !loading;
    }

    private void animateTo(int target, long delay) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(reboundDuration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves content, header and footer down (positive) or up (negative) by offset px. */
    private void setSpinner(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    private boolean drag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > touchSlop && content != null && (dy > 0
                        ? canRefresh() && !content.canScrollVertically(-1)
                        : canLoadmore() && !content.canScrollVertically(1))) {
                    dragging = true;
                    pullDown = dy > 0;
                    downY = ev.getY();
                    if (animator != null) {
                        animator.cancel();
                    }
                } else if (dragging) {
                    // The pull follows half the finger's distance with no upper limit, unlike the
                    // library, which damps the drag and caps how far the header or footer can be
                    // pulled.
                    setSpinner(pullDown ? Math.max(0, (int) dy / 2) : Math.min(0, (int) dy / 2));
                    footer.onPulling(-spinner >= footer.getMeasuredHeight());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int headerHeight = header == null ? footer.getMeasuredHeight() : header.getView().getMeasuredHeight();
                    int pulled = pullDown ? spinner : -spinner;
                    if (pulled == 0 || pulled < (pullDown ? headerHeight : footer.getMeasuredHeight())
                            || !(pullDown ? autoRefresh() : autoLoadmore())) {
                        animateTo(0, 0);
                    }
                }
                break;
        }
        return dragging;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                w = child.getMeasuredWidth();
                h = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int ch = child.getMeasuredHeight();
            int y = child == content ? top : child == footer ? getMeasuredHeight() - getPaddingBottom() : top - ch;
            child.layout(left, y, left + child.getMeasuredWidth(), y + ch);
        }
    }
}
