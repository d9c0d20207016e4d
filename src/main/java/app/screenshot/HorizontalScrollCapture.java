/*
 * Captures the full content of a HorizontalScrollView by delegating drawing to
 * HorizontalScrollViewDrawer, then reports the bitmap through notifyResult and also returns it.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.widget.HorizontalScrollView;

import app.screenshot.base.BaseCapture;
import app.screenshot.drawer.HorizontalScrollViewDrawer;

public class HorizontalScrollCapture extends BaseCapture<HorizontalScrollView> {

    @Override
    public Bitmap capture(HorizontalScrollView view) {
        HorizontalScrollViewDrawer drawer=new HorizontalScrollViewDrawer();
        Bitmap bitmap= drawer.draw(view);
        notifyResult(bitmap);
        return bitmap;
    }
}
