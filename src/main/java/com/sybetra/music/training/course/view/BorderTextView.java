/*
 * Text view that paints a dashed line in the divider colour along its bottom edge, underneath its
 * text.
 */
package com.sybetra.music.training.course.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.sybetra.music.training.R;

/**
 * 自定义边框TextView
 **/
@SuppressLint("DrawAllocation")
public class BorderTextView extends AppCompatTextView {

    /**
     * Inset in pixels from the bottom and right edges for the dashed line; it is not the paint's
     * stroke width.
     */
    private int sroke_width = 1;

    public BorderTextView(Context context) {
        super(context);
        // Renders in software, where the DashPathEffect used in onDraw is honoured.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorLightDivider));
        paint.setAntiAlias(true);
        //虚线：线段长度10，线段间距5，起始偏移0
        paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        //在底部画一条虚线
        canvas.drawLine(0, getHeight() - sroke_width, getWidth() - sroke_width, getHeight() - sroke_width, paint);
        // The line is drawn before super.onDraw so the text paints over it. With a height of 40
        // the line runs at y=39, from x=0 to width-1.
        super.onDraw(canvas);
    }
}
