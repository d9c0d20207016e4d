package baseres;

import com.yzd.habit.valsavan.R;

/**
 * R.style ids under the names the code uses.
 */
public final class StyleIds {
    public static final int MyDialogStyle = R.style.MyDialogStyle;
}
