/*
 * Renders a HorizontalScrollView into one ARGB_8888 bitmap as wide as its widest child plus right
 * padding. It paints the background stretched to that width, then draws each child at its own
 * position.
 */
package app.screenshot.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Draws the whole content of a HorizontalScrollView, also the part scrolled out of sight, on its
 * background.
 */
public class HorizontalScrollViewDrawer {

    public Bitmap draw(HorizontalScrollView view) {
        int width = view.getWidth();
        for (int i = 0; i < view.getChildCount(); i++) {
            // The bitmap is never narrower than the view itself. A view not yet laid out has zero
            // size, and Bitmap.createBitmap then throws IllegalArgumentException.
            width = Math.max(width, view.getChildAt(i).getRight() + view.getPaddingRight());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, view.getHeight());
            background.draw(canvas);
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            // Save and restore keep each child's translation from adding to the next child's.
            canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
