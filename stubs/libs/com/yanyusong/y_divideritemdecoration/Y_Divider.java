// Stand-in for Y_DividerItemDecoration's Y_Divider (not served by Maven).
package com.yanyusong.y_divideritemdecoration;

/** The lines around one item, as built by Y_DividerBuilder; a missing side is null. */
public class Y_Divider {
    final Line left, top, right, bottom;

    Y_Divider(Line left, Line top, Line right, Line bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** One side's line: color, width and the paddings at its two ends, in dp. */
    static class Line {
        final int color;
        final float widthDp, startPaddingDp, endPaddingDp;

        Line(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
