// Stand-in for hedgehog's RatingBar (not served by Maven).
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Five stars in a row, as many filled (gold) as setStar gives, the rest empty (grey). */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // Custom XML attributes that the library's RatingBar reads, such as the star count, size
        // and images, are ignored here, so there are always five drawn stars in fixed colours.
        super(context, attrs);
    }

    public void setStar(float starCount) {
        star = Math.max(0, Math.min(COUNT, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT * 5 / 4 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) * 4f / (COUNT * 5));
        float r = size / 2, cy = getPaddingTop() + r;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + r + i * size * 5 / 4;
            path.reset();
            for (int p = 0; p < 10; p++) { // outer and inner points in turn, starting at the top
                double a = Math.PI * p / 5 - Math.PI / 2;
                float len = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(a)), y = cy + (float) (len * Math.sin(a));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(0xffdddddd);
            canvas.drawPath(path, paint);
            if (star > i) { // a part star is clipped to its share
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + size * Math.min(1, star - i), cy + r);
                paint.setColor(0xffffb400);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }
}
