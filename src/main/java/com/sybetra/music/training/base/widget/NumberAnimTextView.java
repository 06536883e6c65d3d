/*
 * Animates the shown text from zero up to a decimal target over a set duration. Each frame is the
 * target times the animation fraction, truncated to the target's number of decimal places. Text
 * that does not parse as a number is shown at once, without animation.
 */
package com.sybetra.music.training.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 数字从0滚动到目标值的 TextView，保留目标值的小数位数
 */
public class NumberAnimTextView extends AppCompatTextView {
    /**
     * Duration in milliseconds; setDuration only affects animations started after it.
     */
    private long mDuration = 1000;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 动画时长（毫秒）
     */
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    /**
     * 设置目标数字，如 "1234.50"
     */
    public void setNumberString(final String number) {
        final BigDecimal end;
        try {
            end = new BigDecimal(number);
        } catch (NumberFormatException e) {
            // Non-numeric text such as "--" is displayed unchanged and no animator is created.
            setText(number);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // The frame value is truncated to the target's scale, e.g. target "1234.50" at
                // fraction 0.5 shows "617.25"; the last frame shows the original string exactly,
                // so truncation never leaves the final value short.
                setText(fraction >= 1f ? number : end.multiply(new BigDecimal(fraction))
                        .setScale(end.scale(), BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
        animator.start();
    }
}
