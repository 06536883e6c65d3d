/*
 * Draws the image clipped to the largest circle that fits in the view, rebuilding the clip path on
 * every draw so it follows size changes.
 */
package com.sybetra.music.training.course.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像: 图片裁成视图中的最大圆
 */
public class XCRoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();

    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The radius is half the shorter side, so a 200x100 view gets centre (100, 50) and radius
        // 50; save and restore keep the clip off anything drawn later.
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
