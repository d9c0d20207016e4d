/*
 * Thin static helpers that turn resource ids into values for a given Context: pixel sizes and
 * colors go through ColorUtils, and the float dimension is read from the Context's Resources.
 */
package app.dimen;

import android.content.Context;

import app.compat.ColorUtils;

public class DimenUtils {

    public static int getDimensionPixelSize(Context context, int id) {
        return ColorUtils.getPixelSize(context, id);
    }

    /**
     * Returns the dimension as a float in pixels, with no rounding to an int.
     */
    public static float getDimension2(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static int getColor(Context context, int id) {
        return ColorUtils.getColor(context, id);
    }
}
