/*
 * Five-star rating bar built in code: the constructor adds five 24 dp ImageViews, and each star's
 * click handler sets its 1-based score and notifies the listener. setStar clamps the count to
 * 0..5, showing lit stars opaque and the rest at alpha 70. setStarFillDrawable puts a new image on
 * all stars and reapplies the current count. Clicks only rate while isClickable() is true, so
 * setClickable(false) makes the bar display-only.
 */
package com.sybetra.music.training.course.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sybetra.music.training.R;

/**
 * 五星评分: 可点击时 (默认可点) 点第 n 颗星即评 n 分 (回调的 bindObject 是本视图); 未亮的星半透明
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_NUM = 5;
    private int starCount;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        // 24 dp converted to px; for example density 2.0 gives 48 px, with a 12 px right margin
        // from size / 4.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_NUM; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.ic_start_best);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            // A final copy of i + 1, so each listener keeps its own score: 1 for the first star, 5
            // for the last.
            final int score = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        setStar(score, true);
                        if (onRatingListener != null) {
                            onRatingListener.onRating(RatingBarView.this, score);
                        }
                    }
                }
            });
            addView(star, params);
        }
        // Starts with starCount 0 and every star dimmed.
        setStar(0, false);
    }

    public void setStarFillDrawable(Drawable drawable) {
        // When the drawable has a ConstantState, each star gets its own mutated copy, so changes
        // on one star stay on it; otherwise the same drawable object is set on all five.
        for (int i = 0; i < STAR_NUM; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(drawable.getConstantState() == null ? drawable
                    : drawable.getConstantState().newDrawable().mutate());
        }
        setStar(starCount, false);
    }

    public void setStar(int count, boolean animation) {
        // Clamps to 0..5; for example -2 gives 0 and 9 gives 5.
        starCount = Math.max(0, Math.min(count, STAR_NUM));
        // Stars below starCount get alpha 255 and the rest 70, so a count of 3 lights stars one to
        // three and dims four and five.
        for (int i = 0; i < STAR_NUM; i++) {
            ((ImageView) getChildAt(i)).setImageAlpha(i < starCount ? 255 : 70);
        }
    }

    public int getStarCount() {
        return starCount;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int RatingScore);
    }
}
