// Stand-in for MPAndroidChart 3.1.0 (no registry serves it): the stand-in charts draw their end state at once,
// so the animation phases stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
