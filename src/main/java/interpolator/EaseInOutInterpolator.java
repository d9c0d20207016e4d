package interpolator;

import android.view.animation.Interpolator;

/**
 * Speeds up in the first half and slows down in the second (quadratic).
 */
public class EaseInOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            return 2f * input * input;
        }
        float rest = 1f - input;
        return 1f - 2f * rest * rest;
    }
}
