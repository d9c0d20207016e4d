package interpolator;

import android.view.animation.Interpolator;

/**
 * Starts fast and slows down (quadratic).
 */
public class EaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest;
    }
}
