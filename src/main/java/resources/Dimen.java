package resources;

import com.yzd.habit.valsavan.R;

/**
 * R.dimen ids under the names the code uses.
 */
public final class Dimen {
    public static final int pattern_lock_dot_selected_size = R.dimen.pattern_lock_dot_selected_size;
    public static final int pattern_lock_dot_size = R.dimen.pattern_lock_dot_size;
    public static final int pattern_lock_path_width = R.dimen.pattern_lock_path_width;
}
