/*
 * Applies one shared transparent divider to every item: a top line and a left line, each of width
 * 10, with no special case for the first item.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class SearchTagDecoration extends Y_DividerItemDecoration {
    private int color = 0x00000000;
    /**
     * Built once in the constructor and returned for every position.
     */
    private Y_Divider divider;//包括head的divider


    public SearchTagDecoration(Context context) {
        super(context);
        divider = new Y_DividerBuilder().setTopSideLine(true,color,10, 0, 0)
                .setLeftSideLine(true, color, 10, 0, 0).create();
    }



    @Override
    public Y_Divider getDivider(int itemPosition) {
        return divider;
    }
}
