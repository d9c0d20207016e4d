package app.ui.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.layout ids under the names the code uses.
 */
public final class LayoutIds {
    public static final int dialog_loading = R.layout.dialog_loading;
}
