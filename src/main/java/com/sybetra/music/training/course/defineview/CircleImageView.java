/*
 * Subclass of XCRoundImageView forwarding only the constructor layout inflation uses; all drawing
 * comes from the parent.
 */
package com.sybetra.music.training.course.defineview;

import android.content.Context;
import android.util.AttributeSet;

import com.sybetra.music.training.course.view.XCRoundImageView;

/**
 * 圆形图片
 */
public class CircleImageView extends XCRoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
