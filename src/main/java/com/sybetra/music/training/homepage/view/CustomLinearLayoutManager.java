/*
 * A linear layout manager that refuses vertical scrolling, so a list inside a scrolling parent
 * leaves scrolling to that parent.
 */
package com.sybetra.music.training.homepage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表用: 列表自身不竖向滚动, 由外层一起滚动.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
