// Stand-in for the Jeek calendar's WeekBarView (a local module, never published to Maven): the weekday header, Sunday first.
package com.elrolin.calendar.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the labels centered in seven equal columns of a bar fixed at 30dp high, whatever height
 * the parent offers.
 */
public class WeekBarView extends View {
    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xff999999);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (30 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f;
        for (int i = 0; i < 7; i++) canvas.drawText(DAYS[i], (i + .5f) * w, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
