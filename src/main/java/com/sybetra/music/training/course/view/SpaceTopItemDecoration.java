/*
 * Puts the same top offset, in the pixels given to the constructor, above every RecyclerView item,
 * including the first.
 */
package com.sybetra.music.training.course.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项上方留出间距
 */
public class SpaceTopItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceTopItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
    }
}
