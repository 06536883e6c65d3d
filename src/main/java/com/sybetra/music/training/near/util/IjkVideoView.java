/*
 * Subclasses the library's IjkVideoView without adding behaviour. It provides the constructors
 * used from code and from XML inflation.
 */
package com.sybetra.music.training.near.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 内容详情页的播放器
 */
public class IjkVideoView extends com.dueeeke.videoplayer.player.IjkVideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
