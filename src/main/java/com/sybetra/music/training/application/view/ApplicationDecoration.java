/*
 * Gives every list position the same divider: one Y_Divider, built once in the constructor, that
 * has only a top side line with the 20 argument, so each item is spaced from above.
 */
package com.sybetra.music.training.application.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class ApplicationDecoration extends Y_DividerItemDecoration {
    private final Y_Divider divider;

    public ApplicationDecoration(Context context) {
        super(context);
        int color = 0;
        divider = new Y_DividerBuilder()
                .setTopSideLine(true, color, 20, 0, 0)
                .create();
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        return divider;
    }
}
