/*
 * Caps fling speed on both axes before the normal RecyclerView fling runs, so a hard swipe through
 * the card list travels no farther than an 8000 px/s fling would.
 */
package com.android.yzd.habit.utils.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView {
    public SpeedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SpeedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 将速度限制在 [-8000, 8000] 之间
    private int clampSpeed(int speed) {
        return speed > 0 ? Math.min(speed, 8000) : Math.max(speed, -8000);
    }
    /**
     * Each axis is clamped on its own: (12000, -300) becomes (8000, -300), and a zero velocity
     * stays zero.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampSpeed(velocityX), clampSpeed(velocityY));
    }
}
