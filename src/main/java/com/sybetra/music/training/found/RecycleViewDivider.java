/*
 * Item decoration that reserves a gap after each item in getItemOffsets and then fills the same
 * gap in onDraw with a solid rectangle of the given thickness in pixels and color. The orientation
 * value passed in must agree with the list's layout direction, since offsets and drawing both
 * branch on it.
 */
package com.sybetra.music.training.found;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线: 每个条目后画一条给定粗细(px)和颜色的线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only LinearLayoutManager.VERTICAL gives a gap below the item; any other value is handled
        // as horizontal and gives a gap to the right.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so the last visible item also gets a divider after
        // it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts below the item's bottom margin so the bar fills the gap reserved above;
                // e.g. bottom 100, margin 4, height 2 draws from y 104 to 106, spanning the width
                // inside the list's horizontal padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
