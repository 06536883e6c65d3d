/*
 * Supplies a RecyclerView item decoration that draws only a top line above each item. The
 * constructor builds one Y_Divider, and getDivider returns it for every position, so every row
 * looks the same.
 */
package com.sybetra.music.training.base.widget;

import android.content.Context;
import android.support.annotation.ColorInt;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * 顶部分割线
 */
public class TopDecoration extends Y_DividerItemDecoration {

    Y_Divider divider;

    public TopDecoration(Context context, @ColorInt int color, float size) {
        super(context);
        divider = new Y_DividerBuilder()
                .setTopSideLine(true, color, size, 0, 0)
                .create();
    }

    /**
     * Defaults to opaque light grey (0xffe3e3e3) at size 0.5, with zero padding at both ends.
     */
    public TopDecoration(Context context) {
        this(context, 0xffe3e3e3, 0.5f);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {

        return divider;
    }

}
