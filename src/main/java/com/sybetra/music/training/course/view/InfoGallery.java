/*
 * A Gallery subclass adding no behaviour of its own, only a constructor.
 */
package com.sybetra.music.training.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 课程信息的横向画廊
 */
public class InfoGallery extends Gallery {

    /**
     * The sole constructor, used when a layout inflates this view with its XML attributes.
     */
    public InfoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
