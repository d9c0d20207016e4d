/*
 * Captures a WebView's whole content as a bitmap, choosing the method by platform version: up to
 * KitKat it replays capturePicture onto a canvas, and later versions measure the view
 * unconstrained and draw it. If both bitmap allocations fail, it falls back to captureScaled,
 * which sizes the bitmap from content height and scale; if that throws too, it copies the drawing
 * cache. capture reports the result through notifyResult and returns it.
 */
package app.screenshot;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import app.screenshot.base.BaseCapture;

public class WebViewCapture extends BaseCapture<WebView> {

    @SuppressLint("WrongCall")
    private Bitmap captureByMeasure(WebView view) {
        // 通过`View.MeasureSpec.UNSPECIFIED`测量,获取`webview`的全部内容
        enableDrawingCache(view);
        int specMode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specMode, specMode);
        Bitmap b = null;
        // A zero measured dimension skips drawing and returns null, since createBitmap rejects
        // sizes of zero.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            try {
                b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError error) {
                System.gc();//内存溢出时调用
                try {
                    // RGB_565 needs half the memory of ARGB_8888. For example, 1080 × 20000 pixels
                    // drops from about 86 MB to 43 MB.
                    b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError error1) {
                    // The cache enabled at the start is released before delegating, because
                    // captureScaled enables it again only in its own fallback.
                    disableDrawingCache(view);
                    return captureScaled(view);
                }
            }
            Canvas c = new Canvas(b);
            Paint paint = new Paint();
            c.drawBitmap(b, 0, b.getHeight(), paint);
            view.draw(c);
            disableDrawingCache(view);
        }
        return b;
    }

    private Bitmap captureByPicture(WebView view) {
        Picture picture =view.capturePicture();
        int width=picture.getWidth();
        int height=picture.getHeight();
        Bitmap bitmap = null;
        // A picture with zero width or height yields null.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            picture.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 按当前缩放比例截取WebView内容,失败时退回到绘制缓存
     */
    private Bitmap captureScaled(WebView webView) {
        try {
            float scale = webView.getScale(); // 获取WebView当前的缩放比例
            int webViewHeight = webView.getContentHeight();
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1333 × 1.5 =
            // 1999.5, plus 0.5 gives 2000.
            int contentHeight = (int) (webViewHeight * scale + 0.5);// WebView的总高度（缩放后的）
            // 根据合适大小的宽、高创建Bitmap
            Bitmap screenShot = Bitmap.createBitmap(webView.getWidth(), contentHeight, Bitmap.Config.ARGB_8888);
            // 根据创建好的Bitmap创建Canvas
            Canvas bitmapHolder = new Canvas(screenShot);
            // 在画布上绘制WebView
            webView.draw(bitmapHolder);
            return screenShot;
        } catch (Exception | OutOfMemoryError ex) {
            // If the scaled capture throws, it falls back to a copy of the view's drawing cache,
            // and the cache is disabled again on the way out.
            try {
                enableDrawingCache(webView);
                Bitmap cache = webView.getDrawingCache();
                // A null cache yields null. Otherwise the copy outlives the cache destroyed in the
                // finally block.
                return cache == null ? null : cache.copy(cache.getConfig(), false);
            } finally {
                disableDrawingCache(webView);
            }
        }
    }

    private void  disableDrawingCache(WebView webView){
        webView.setDrawingCacheEnabled(false);
        webView.destroyDrawingCache();
    }

    private void  enableDrawingCache(WebView webView){
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
    }

    @Override
    public Bitmap capture(WebView view) {
        Bitmap bitmap;
        // Versions up to and including API 19 take the Picture path; newer ones measure and draw.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            bitmap = captureByPicture(view);
        } else {
            bitmap = captureByMeasure(view);
        }
        // Reports null too when the chosen path produced no bitmap, so listeners are always
        // notified.
        notifyResult(bitmap);
        return bitmap;
    }
}
