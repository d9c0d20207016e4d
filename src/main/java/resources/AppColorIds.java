package resources;

import com.yzd.habit.valsavan.R;

/**
 * R.color ids under the names the code uses.
 */
public final class AppColorIds {
    public static final int common_colorAccent = R.color.common_colorAccent;
}
