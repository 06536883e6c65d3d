// Stand-in for Y_DividerItemDecoration's Y_DividerItemDecoration (not served by Maven).
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives each item the space of the lines getDivider returns for its position and draws them
 * around it: left/right lines run top to bottom, top/bottom lines run left to right.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(Y_Divider.Line line) {
        return line == null ? 0 : (int) (line.widthDp * density + 0.5f);
    }

    private Y_Divider divider(View child) {
        return getDivider(((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider d = divider(view);
        outRect.set(px(d.left), px(d.top), px(d.right), px(d.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider d = divider(child);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            draw(c, d.left, l - px(d.left), t, l, b, true);
            draw(c, d.right, r, t, r + px(d.right), b, true);
            draw(c, d.top, l, t - px(d.top), r, t, false);
            draw(c, d.bottom, l, b, r, b + px(d.bottom), false);
        }
    }

    private void draw(Canvas c, Y_Divider.Line line, int l, int t, int r, int b, boolean vertical) {
        if (line == null) {
            return;
        }
        int start = (int) (line.startPaddingDp * density), end = (int) (line.endPaddingDp * density);
        paint.setColor(line.color);
        if (vertical) {
            c.drawRect(l, t + start, r, b - end, paint);
        } else {
            c.drawRect(l + start, t, r - end, b, paint);
        }
    }
}
