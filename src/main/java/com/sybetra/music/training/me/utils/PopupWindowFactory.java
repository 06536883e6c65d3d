/*
 * A PopupWindow that wraps a given view at its content size and is always anchored to the host
 * activity's window.
 */
package com.sybetra.music.training.me.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 在页面上弹出给定视图的弹出框
 */
public class PopupWindowFactory extends PopupWindow {

    private final Activity mActivity;

    public PopupWindowFactory(Context context, View view) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The context must really be an Activity; any other context fails here with a
        // ClassCastException.
        mActivity = (Activity) context;
    }

    /**
     * 传入的 parent 可能是弹出框自己的视图 (还未显示), 所以弹出框总是显示在页面的窗口上
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The decor view is the root of the activity window, so gravity, x and y are measured
        // against the whole page.
        super.showAtLocation(mActivity.getWindow().getDecorView(), gravity, x, y);
    }
}
