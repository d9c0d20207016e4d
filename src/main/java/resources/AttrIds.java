package resources;

import com.yzd.habit.valsavan.R;

/**
 * R.attr ids under the names the code uses.
 */
public final class AttrIds {
    public static final int custom_background = R.attr.custom_background;
    public static final int custom_bottom_background = R.attr.custom_bottom_background;
}
