package app.theme;

import android.content.res.Resources;
import android.view.View;

/**
 * View Interface for themed View
 */
public interface ThemeableView {
    /**
     * @param theme the {@link Theme} to set.
     */
    void setTheme(Resources.Theme theme);
    /**
     * Returns the view that theme attributes are applied to.
     */
    View getView();
}
