/*
 * A LinearLayoutManager that reports it cannot scroll vertically, leaving that to an enclosing
 * scrolling parent.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表：自身不纵向滚动，由外层滚动
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
