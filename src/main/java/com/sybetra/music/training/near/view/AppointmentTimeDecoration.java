/*
 * Spaces RecyclerView items in runs of four using transparent divider lines. The first item of
 * each run gets only a top line of width 4, and the other three also get a left line of width 12.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class AppointmentTimeDecoration extends Y_DividerItemDecoration {
    /**
     * Fully transparent ARGB colour, so the divider lines add spacing but draw nothing visible.
     */
    private int color = 0x00000000;
    private Y_Divider headDivider = new Y_DividerBuilder().setTopSideLine(true,color,4, 0, 0).create();//包括head的divider

    private Y_Divider tailDivider = new Y_DividerBuilder().setTopSideLine(true, color,4, 0, 0)
            .setLeftSideLine(true, color, 12, 0, 0).create();//都不包括head的divider

    public AppointmentTimeDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // Positions 0, 4 and 8 get headDivider; positions 1, 2, 3, 5 and so on get tailDivider.
        if (itemPosition % 4 == 0) {
            return headDivider;
        }
        return tailDivider;
    }
}
