/*
 * Lays out items in pairs with transparent spacing. Every item gets a top line of 20, even
 * positions add a right line of 10 and odd positions add a left line of 10.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class OrganizePhotoDecoration extends Y_DividerItemDecoration {
    private int color = 0x00000000;
    private Y_Divider leftDivider = new Y_DividerBuilder().setTopSideLine(true,color,20, 0, 0)
            .setRightSideLine(true,color,10, 0, 0).create();//包括head的divider

    private Y_Divider rightDivider = new Y_DividerBuilder().setTopSideLine(true, color,20, 0, 0)
            .setLeftSideLine(true, color, 10, 0, 0).create();//都不包括head的divider

    public OrganizePhotoDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // Item 0 adds 10 on its right and item 1 adds 10 on its left, so the two items in each
        // pair end up 20 apart.
        if (itemPosition % 2 == 0) {
            return leftDivider;
        }
        return rightDivider;
    }
}
