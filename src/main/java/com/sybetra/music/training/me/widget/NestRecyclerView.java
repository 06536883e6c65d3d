/*
 * A RecyclerView that measures itself tall enough for every item, so an outer scrolling parent
 * does the scrolling. The parent's height constraint is replaced with an AT_MOST limit that is
 * effectively unbounded.
 */
package com.sybetra.music.training.me.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌套在滚动布局中的 RecyclerView: 高度展开到全部条目, 由外层滚动.
 */
public class NestRecyclerView extends RecyclerView {

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The value is shifted right by 2 because MeasureSpec keeps the mode in the top two bits,
        // so the size has to fit in the remaining 30 bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
