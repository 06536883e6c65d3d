/*
 * Adds nothing to StandardVideoController; all behaviour comes from the parent, built from a
 * Context.
 */
package com.sybetra.music.training.near.util;

import android.content.Context;

/**
 * 内容详情页内嵌播放器的控制层
 */
public class VideoContentStandardVideoController extends StandardVideoController {

    public VideoContentStandardVideoController(Context context) {
        super(context);
    }
}
