/*
 * A LinearLayoutManager that refuses vertical scrolling, so a list inside a ScrollView leaves all
 * vertical scrolling to the outer page.
 */
package com.sybetra.music.training.teachermanager.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 中的列表: 自身不滚动, 由外层页面滚动
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
