// Stand-in for ChipsLayoutManager's ChipsLayoutManager (not served by Maven).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right in rows, starting a new row when the next item does not fit the
 * width; within a row an item sits at the top, center or bottom as the child gravity says.
 * Scrolls vertically when the rows are taller than the RecyclerView.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Items packed from the start of each row. */
    public static final int STRATEGY_DEFAULT = 0;
    private int childGravity = Gravity.TOP, scrollY, contentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        /**
         * In this stub the strategy argument is ignored, so every row is packed from its start.
         * The library also offers row strategies that spread or center the items within a row.
         */
        public Builder setRowStrategy(int strategy) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    private int width(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int height(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound, measured and laid out on each pass, and none is recycled as it
        // scrolls away. The library keeps views only near the visible area.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
        }
        int maxRight = getWidth() - getPaddingRight(), top = getPaddingTop();
        for (int i = 0; i < count; ) {
            int end = i, x = getPaddingLeft(), rowHeight = 0;
            while (end < count && (end == i || x + width(getChildAt(end)) <= maxRight)) {
                x += width(getChildAt(end));
                rowHeight = Math.max(rowHeight, height(getChildAt(end)));
                end++;
            }
            for (x = getPaddingLeft(); i < end; i++) {
                View child = getChildAt(i);
                int w = width(child), h = height(child), vertical = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
                int y = top - scrollY + (vertical == Gravity.CENTER_VERTICAL ? (rowHeight - h) / 2 : vertical == Gravity.BOTTOM ? rowHeight - h : 0);
                layoutDecoratedWithMargins(child, x, y, x + w, y + h);
                x += w;
            }
            top += rowHeight;
        }
        contentHeight = top + getPaddingBottom();
        int clamped = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(scrollY - clamped);
        scrollY = clamped;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = Math.max(-scrollY, Math.min(dy, Math.max(0, contentHeight - getHeight() - scrollY)));
        scrollY += d;
        offsetChildrenVertical(-d);
        return d;
    }
}
