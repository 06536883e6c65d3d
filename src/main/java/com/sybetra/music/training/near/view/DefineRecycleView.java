/*
 * A RecyclerView subclass with no added behaviour. Its three constructors pass straight to
 * RecyclerView so it can be created in code or inflated from XML with attributes and a style.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DefineRecycleView extends RecyclerView {

    public DefineRecycleView(Context context) {
        super(context);
    }

    public DefineRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefineRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
