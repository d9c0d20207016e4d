/*
 * Caps fling speed on a RecyclerView: each fling call clamps both axis velocities to ±8000 before
 * passing them to the normal RecyclerView fling.
 */
package com.android.yzd.habit.widget.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制RecyclerView最大滑动速度
 */
public class SpeedRecyclerView extends RecyclerView {
    private static final int MAX_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the sign and limits the magnitude: 12000 becomes 8000, -9500 becomes -8000, and 0
     * takes the else branch and stays 0.
     */
    private int clampSpeed(int speed) {
        if (speed > 0) {
            return Math.min(speed, MAX_VELOCITY);
        } else {
            return Math.max(speed, -MAX_VELOCITY);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampSpeed(velocityX), clampSpeed(velocityY));
    }
}
