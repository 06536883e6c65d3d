/*
 * Glide transformation for circular images; it only passes the context to GlideCircleTransform and
 * adds no behavior of its own.
 */
package com.sybetra.music.training.base.widget;

import android.content.Context;

import com.sybetra.music.training.base.utils.GlideCircleTransform;

/**
 * Glide 圆形头像
 */
public class CircleTransform extends GlideCircleTransform {

    public CircleTransform(Context context) {
        super(context);
    }
}
