/*
 * A text-only pull-to-refresh header for SmartRefreshLayout: one centred TextView whose wording
 * changes when the refresh layout calls onStartAnimator and then onFinish.
 */
package com.sybetra.music.training.near.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jimmy.common.util.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 首页下拉刷新的头部：刷新时显示"正在刷新..."，结束时显示结果
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView mText;

    public CustomRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(context, 15);
        setPadding(0, padding, 0, padding);
        mText = new TextView(context);
        mText.setText("下拉刷新");
        addView(mText);
    }

    @Override
    public View getView() {
        // The header is the view itself, so the refresh layout adds this LinearLayout directly.
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        mText.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mText.setText(success ? "刷新完成" : "刷新失败");
        // The returned value is the delay in milliseconds the refresh layout waits before closing
        // the header, so the result text stays visible for half a second.
        return 500;
    }
}
