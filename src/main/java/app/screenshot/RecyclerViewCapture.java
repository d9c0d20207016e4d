/*
 * Renders every item of a RecyclerView's adapter into one tall RGB_565 bitmap, including items
 * never shown on screen. A first pass creates and binds a new holder for each position, measures
 * it at the list's width, caches its drawing and stores the view by position, summing heights,
 * vertical margins and padding. A second pass paints the background and draws each cached item in
 * order, then notifyResult reports the bitmap. A missing adapter reports null.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.screenshot.base.BaseCapture;

public class RecyclerViewCapture extends BaseCapture<RecyclerView> {

    /**
     * 获取子元素的上下margin值
     */
    private int[] getItemMargins(View itemView) {
        // Returns {top, bottom}. The cast requires each item's layout params to be
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int[] margins = new int[2];
        margins[0] = lp.topMargin;
        margins[1] = lp.bottomMargin;
        return margins;
    }

    @Override
    public Bitmap capture(RecyclerView view) {
        Bitmap bitmap = null;
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int height = view.getPaddingBottom() + view.getPaddingTop();

            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // One eighth of the heap limit in kilobytes, for example 32768 for a 256 MB limit.
            // With LruCache's default size of 1 per entry, this is the number of views it can
            // hold.
            int cacheSize = maxMemory / 8;

            LruCache<String, View> viewCache = new LruCache<>(cacheSize);

            int width = view.getPaddingLeft() + view.getMeasuredWidth() + view.getPaddingRight();
            for (int i = 0; i < itemCount; i++) {
                // Calling createViewHolder and onBindViewHolder directly gives each position a
                // fresh holder, outside the RecyclerView's recycling.
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(viewHolder, i);
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                viewHolder.itemView.measure(widthMeasureSpec, heightMeasureSpec);
                viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                viewCache.put(String.valueOf(i), viewHolder.itemView);

                height += viewHolder.itemView.getMeasuredHeight();
                int[] margins = getItemMargins(viewHolder.itemView);
                // For example, an item 100 px tall with 8 px top and bottom margins adds 116 px.
                height += margins[0] + margins[1];
            }
            if (height <= 0) {
                // Nothing to draw, so listeners receive null.
                notifyResult(null);
                return null;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);

            Drawable backgroundDrawable = view.getBackground();
            Rect backgroundRect = new Rect();
            backgroundRect.set(0, 0, width, height);
            if (backgroundDrawable != null) {
                backgroundDrawable.setBounds(backgroundRect);
                backgroundDrawable.draw(canvas);
            }

            Paint paint = new Paint();
            int paddingTop = view.getPaddingTop();
            for (int i = 0; i < itemCount; i++) {
                // Views are looked up by the same string key used when caching.
                View childView = viewCache.get(String.valueOf(i));
                int[] margins = getItemMargins(childView);
                int top = margins[0];
                int bottom = margins[1];
                Bitmap cacheBitmap = childView.getDrawingCache();
                // Each item is drawn below its top margin at the running offset. The offset then
                // moves past the item and both margins, matching the heights summed earlier.
                canvas.drawBitmap(cacheBitmap, view.getPaddingLeft(), paddingTop + top, paint);
                paddingTop += childView.getHeight() + top + bottom;

                childView.setDrawingCacheEnabled(false);
                childView.destroyDrawingCache();
                cacheBitmap.recycle();
                cacheBitmap = null;
            }
        }
        // Also reached when the adapter is null, which reports null.
        notifyResult(bitmap);
        return bitmap;
    }
}
