package app.util2;

import android.view.View;

public class ViewUtils {

    /** Whether the point, in the coordinates of the view's parent, lies inside the view. */
    public static boolean isPointInView(View view, int x, int y) {
        return ColorUtils.isInside(view, x, y);
    }
}
