/*
 * Renders every item of a ListView's adapter, including rows not on screen, into one tall RGB_565
 * bitmap. A first pass builds a fresh view for each position, measures it at the list's width,
 * caches its drawing and sums the heights with padding and dividers. A second pass paints the
 * background, stacks the cached rows and reports the bitmap through notifyResult. An empty adapter
 * with no vertical padding yields null.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.screenshot.base.BaseCapture;

import java.util.ArrayList;
import java.util.List;

public class ListViewCapture extends BaseCapture<ListView> {

    @Override
    public Bitmap capture(ListView view) {
        Bitmap bitmap=null;
        List<View> views=new ArrayList<>();
        try {
            ListAdapter adapter = view.getAdapter();
            Drawable divider = view.getDivider();
            Drawable background = view.getBackground();
            int dividerHeight = view.getDividerHeight();
            int itemCount = adapter.getCount();

            int height = view.getPaddingBottom() + view.getPaddingTop();
            // Width is the measured width plus horizontal padding, while rows are measured against
            // getWidth() exactly.
            int width = view.getPaddingLeft() + view.getMeasuredWidth() + view.getPaddingRight();

            //cache all view
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing null as convertView forces a new view for each position, so each row
                // keeps its own drawing cache.
                View child = adapter.getView(i, null, view);
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                child.measure(widthMeasureSpec, heightMeasureSpec);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                child.setDrawingCacheEnabled(true);
                child.buildDrawingCache();
                views.add(child);
                height += child.getMeasuredHeight();
            }
            // Dividers sit only between rows. For example, 4 rows with 2 px dividers add 3 × 2 = 6
            // px, and Math.max keeps the term at zero for an empty adapter.
            height += Math.max(0, itemCount - 1) * dividerHeight;//add divider total height
            if (height <= 0) {
                // Nothing to draw, so listeners receive null.
                notifyResult(null);
                return null;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            int paddingTop = view.getPaddingTop();
            Rect rect = new Rect();
            rect.set(0, 0, width, height);
            // The background is stretched over the whole bitmap before any row is drawn, so rows
            // paint on top of it.
            if (background != null) {
                background.setBounds(rect);
                background.draw(canvas);
            }
            for (int i = 0; i < views.size(); i++) {
                View childView = views.get(i);
                Bitmap cacheBitmap = childView.getDrawingCache();
                // Rows start at the list's left padding. paddingTop is the running y offset, which
                // starts below the top padding.
                canvas.drawBitmap(cacheBitmap, view.getPaddingLeft(), paddingTop, paint);
                paddingTop += cacheBitmap.getHeight();
                //draw divider
                if (i < views.size() - 1) {
                    // A divider is drawn only when both a height and a drawable exist, and the
                    // offset advances only when one is drawn.
                    if (dividerHeight > 0 && divider != null) {
                        rect.set(0, paddingTop, width, paddingTop + dividerHeight);
                        divider.setBounds(rect);
                        divider.draw(canvas);
                        paddingTop += dividerHeight;
                    }
                }
                // Each row's cache is released right after it is drawn, so only the assembled
                // bitmap remains.
                childView.setDrawingCacheEnabled(false);
                childView.destroyDrawingCache();
                cacheBitmap.recycle();
                cacheBitmap = null;
            }
            notifyResult(bitmap);
        } finally {

            // Runs on every exit, including the early null return and any exception.
            views.clear();
        }

        return bitmap;
    }
}
