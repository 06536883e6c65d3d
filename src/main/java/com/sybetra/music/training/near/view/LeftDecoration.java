/*
 * Gives every RecyclerView item a transparent left divider of a given width, with the option of a
 * zero-width divider on the first item when that item is a header.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class LeftDecoration extends Y_DividerItemDecoration {
    private int color = 0x00000000;
    private Y_Divider headDivider;//包括head的divider
    private Y_Divider divider;//都不包括head的divider
    private boolean exceptHead;

    /**
     * With width 8 and _exceptHead true, item 0 gets no left gap and items 1, 2 and onward get 8;
     * with _exceptHead false, every item gets 8.
     */
    public LeftDecoration(Context context, float width, boolean _exceptHead) {
        super(context);
        this.exceptHead = _exceptHead;
        divider = new Y_DividerBuilder().setLeftSideLine(true, color, width, 0, 0).create();
        headDivider = new Y_DividerBuilder().setLeftSideLine(true, color, 0, 0, 0).create();
    }


    @Override
    public Y_Divider getDivider(int itemPosition) {
        if (exceptHead) {
            if (itemPosition == 0) {
                return headDivider;//第一个是head
            }
            return divider;//都不包括head
        } else { //都没有head
            return divider;
        }

    }
}
