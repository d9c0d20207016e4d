/*
 * Counts a TextView up from 0 to a number given as a String. Each animation frame sets the text to
 * the target scaled by the animator's fraction, cut to the target's decimal places. Text that
 * BigDecimal can't parse is set at once.
 */
package com.android.yzd.habit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * TextView that counts up from 0 to a number given as text, keeping the text's decimal places.
 * Text that is not a plain number is shown at once.
 */
public class NumberAnimTextView extends AppCompatTextView {

    /**
     * Animation length in milliseconds; a change applies from the next setText.
     */
    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Overloads setText, so callers passing a String come here, while CharSequence calls go
     * straight to TextView.
     */
    public void setText(String number) {
        if (animator != null) {
            // Stops the previous count so two animators don't write alternately to the text.
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(number);
        } catch (Exception e) {
            super.setText(number);
            return;
        }
        // Keeps the target's decimal places: "12.50" gives 2. A negative scale such as "1E+3" is
        // raised to 0.
        final int scale = Math.max(target.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Truncates each frame, so at fraction 0.5 "12.50" shows 6.25; the last frame
                // shows the exact target, not a rounded product.
                BigDecimal value = fraction >= 1f ? target
                        : target.multiply(BigDecimal.valueOf(fraction)).setScale(scale, BigDecimal.ROUND_DOWN);
                NumberAnimTextView.super.setText(value.toPlainString());
            }
        });
        animator.start();
    }
}
