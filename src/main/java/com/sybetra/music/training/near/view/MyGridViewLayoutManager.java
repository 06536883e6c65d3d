/*
 * A GridLayoutManager that refuses vertical scrolling, leaving it to an enclosing scrolling
 * parent.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在滚动布局里的网格：自身不纵向滚动，由外层滚动
 */
public class MyGridViewLayoutManager extends GridLayoutManager {

    public MyGridViewLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
