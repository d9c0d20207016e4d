package app.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.drawable ids under the names the code uses.
 */
public final class Drawable {
    public static final int dot_blue = R.drawable.dot_blue;
    public static final int dot_red = R.drawable.dot_red;
    public static final int dot_yellow = R.drawable.dot_yellow;
}
