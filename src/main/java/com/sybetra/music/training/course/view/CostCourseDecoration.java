/*
 * RecyclerView decoration that puts the same top spacing above every item, using one divider built
 * once and shared across positions.
 */
package com.sybetra.music.training.course.view;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * 每项顶部间隔10dp
 */
public class CostCourseDecoration extends Y_DividerItemDecoration {

    Y_Divider divider = new Y_DividerBuilder()
            .setTopSideLine(true, 0, 10, 0, 0)
            .create();

    public CostCourseDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        return divider ;
    }
}
