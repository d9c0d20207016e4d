package app.ui.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.id ids under the names the code uses.
 */
public final class ViewIds {
    public static final int tipTextView = R.id.tipTextView;
}
