// Stand-in for EasyRefreshLayout's EasyRefreshLayout (not served by Maven).
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one content view. Pulling it down at its top by more than 60dp and letting go calls
 * onRefreshing; pulling it up at its bottom likewise calls onLoadMore unless the model is NONE.
 * The content then springs back.
 */
public class EasyRefreshLayout extends FrameLayout {
    private final List<EasyEvent> events = new ArrayList<>();
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private final int touchSlop, threshold;
    private float downY;
    private boolean dragging, pullDown;

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setLoadMoreModel(LoadModel model) {
        loadModel = model;
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void autoRefresh() {
        for (EasyEvent event : events) {
            event.onRefreshing();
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
        View content = getChildAt(0);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    content.setTranslationY(pullDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                } else if (content != null && Math.abs(dy) > touchSlop && (dy > 0 ? !content.canScrollVertically(-1)
                        : loadModel != LoadModel.NONE && !content.canScrollVertically(1))) {
                    dragging = true;
                    pullDown = dy > 0;
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float pulled = content.getTranslationY();
                    // In this stub the content springs back as soon as it is released, and no
                    // header or footer view is shown. The library keeps its refresh header showing
                    // until refreshComplete is called.
                    content.animate().translationY(0);
                    if (pulled >= threshold) {
                        autoRefresh();
                    } else if (-pulled >= threshold) {
                        for (EasyEvent event : events) {
                            event.onLoadMore();
                        }
                    }
                }
                break;
        }
        return dragging;
    }
}
