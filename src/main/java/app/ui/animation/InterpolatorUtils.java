/*
 * Holds five shared TimeInterpolator instances, created once when the class loads, and two linear
 * interpolation helpers; a fraction from any of these interpolators can be passed to lerpInt or
 * lerpFloat to get a value between two ends.
 */
package app.ui.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import interpolator.EaseInInterpolator;
import interpolator.EaseInOutInterpolator;
import interpolator.EaseOutInterpolator;

public class InterpolatorUtils {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator easeInOutInterpolator = new EaseInOutInterpolator();
    public static final TimeInterpolator easeInInterpolator = new EaseInInterpolator();
    public static final TimeInterpolator easeOutInterpolator = new EaseOutInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Only the scaled difference is rounded, so lerpInt(0, 10, 0.25f) gives 0 + round(2.5f) = 3;
     * fraction is not clamped, so 1.5f with the same ends gives 15.
     */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    public static float lerpFloat(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }
}
