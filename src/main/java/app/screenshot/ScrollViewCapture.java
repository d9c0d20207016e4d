/*
 * Captures the full content of a ScrollView by delegating drawing to ScrollViewDrawer, then
 * reports and returns the bitmap.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.widget.ScrollView;

import app.screenshot.base.BaseCapture;
import app.screenshot.drawer.ScrollViewDrawer;

public class ScrollViewCapture extends BaseCapture<ScrollView> {

    @Override
    public Bitmap capture(ScrollView view) {
        ScrollViewDrawer drawer=new ScrollViewDrawer();
        Bitmap bitmap= drawer.draw(view);
        notifyResult(bitmap);
        return bitmap;
    }
}
