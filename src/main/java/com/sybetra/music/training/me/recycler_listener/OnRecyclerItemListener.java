/*
 * Feeds touches into one GestureDetector, which turns single taps and long presses into calls on
 * the abstract item hooks, passing the ViewHolder under the finger. Because the listener never
 * intercepts, scrolling and the child views keep their own touch handling.
 */
package com.sybetra.music.training.me.recycler_listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * recyclerView item 的触摸 listener: 由手势识别出单击与长按, 交给子类处理.
 */
public abstract class OnRecyclerItemListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector mGestureDetector;

    public OnRecyclerItemListener(final RecyclerView recyclerView) {
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space, between or after the items, finds no child view and
                // triggers no callback.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                // Returns true even when no item is hit. The detector's result is discarded in
                // onInterceptTouchEvent, so this value has no effect there.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The boolean returned by onItemLongClick is dropped, because onLongPress
                    // returns void.
                    onItemLongClick(recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract boolean onItemLongClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false lets the RecyclerView and its children handle every event as usual,
        // while the detector still sees each one.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
