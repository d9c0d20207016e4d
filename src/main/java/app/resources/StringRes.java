package app.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.string ids under the names the code uses.
 */
public final class StringRes {
    public static final int content_no_permission = R.string.content_no_permission;
    public static final int dialog_cancel = R.string.dialog_cancel;
    public static final int no_app = R.string.no_app;
    public static final int to_setting = R.string.to_setting;
}
