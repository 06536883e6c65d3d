/*
 * Spaces items as alternating left and right pairs. The constructor builds four fixed Y_Dividers,
 * and getDivider picks one of them from the item position. The outer edge of each pair gets a 20
 * side line and the inner edge gets 10.
 */
package com.sybetra.music.training.application.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class CourseLobbyDecoration extends Y_DividerItemDecoration {

    private final Y_Divider headLeftDivider;
    private final Y_Divider headRightDivider;
    private final Y_Divider leftDivider;
    private final Y_Divider rightDivider;
    private final int color;

    public CourseLobbyDecoration(Context context) {
        super(context);
        color = 0;
        headLeftDivider = new Y_DividerBuilder()
                .setLeftSideLine(true, color, 20, 0, 0)
                .setRightSideLine(true, color, 10, 0, 0)
                .create();
        leftDivider = new Y_DividerBuilder()
                .setTopSideLine(true, color, 20, 0, 0)
                .setLeftSideLine(true, color, 20, 0, 0)
                .setRightSideLine(true, color, 10, 0, 0)
                .create();
        headRightDivider = new Y_DividerBuilder()
                .setLeftSideLine(true, color, 10, 0, 0)
                .setRightSideLine(true, color, 20, 0, 0)
                .create();
        rightDivider = new Y_DividerBuilder()
                .setTopSideLine(true, color, 20, 0, 0)
                .setLeftSideLine(true, color, 10, 0, 0)
                .setRightSideLine(true, color, 20, 0, 0)
                .create();
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // Positions 0 and 1 take the head dividers, which have no top line; later positions add a
        // top line of 20. Even positions get the left variant and odd positions the right one:
        // position 4 gives leftDivider and 5 gives rightDivider.
        return itemPosition < 2 ? itemPosition % 2 == 0 ? headLeftDivider : headRightDivider :
                itemPosition % 2 == 0 ? leftDivider : rightDivider;
    }
}
