/*
 * Renders a ScrollView into one ARGB_8888 bitmap as tall as its lowest child plus bottom padding.
 * It paints the background stretched to that height, then draws each child at its own position.
 */
package app.screenshot.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;

/**
 * Draws the whole content of a ScrollView, also the part scrolled out of sight, on its background.
 */
public class ScrollViewDrawer {

    public Bitmap draw(ScrollView view) {
        int height = view.getHeight();
        for (int i = 0; i < view.getChildCount(); i++) {
            // The bitmap is never shorter than the view itself, and a zero-sized view makes
            // Bitmap.createBitmap throw.
            height = Math.max(height, view.getChildAt(i).getBottom() + view.getPaddingBottom());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.setBounds(0, 0, view.getWidth(), height);
            background.draw(canvas);
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            canvas.save();
            // Children are drawn directly at their layout offsets, so the current scroll position
            // does not shift the picture.
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
