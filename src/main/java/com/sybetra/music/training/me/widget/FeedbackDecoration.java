/*
 * Gives the RecyclerView a left-side divider for each item through Y_DividerItemDecoration.
 * getDivider picks by position: item 0 gets the line built with 0 as its third argument, and every
 * other item gets the one built with 10. Both use color 0, which as an Android ARGB int is fully
 * transparent.
 */
package com.sybetra.music.training.me.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 *   @desc : 意见反馈 item 分割线
 */
public class FeedbackDecoration extends Y_DividerItemDecoration {

    private int color = 0;

    private Y_Divider divider = new Y_DividerBuilder()
            .setLeftSideLine(true, color, 10, 0, 0)
            .create();

    private Y_Divider headDivider = new Y_DividerBuilder()
            .setLeftSideLine(true, color, 0, 0, 0)
            .create();

    public FeedbackDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // Both dividers are built once when the decoration is created, so this lookup does no
        // allocation per item.
        return itemPosition == 0 ? headDivider : divider;
    }
}
