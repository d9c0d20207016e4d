/*
 * Picks a capture strategy for a view and runs it. capture(View) only wraps the view, and
 * options() hands it to a CaptureOptions. The package-level capture(view, listener) tests the
 * view's class in a fixed order and takes the first match. If none matches, it falls back to
 * PlainCapture, which draws only the area currently laid out. Each strategy gets the listener
 * before it runs, because PlainCapture delivers its result through notifyResult as well as through
 * its return value.
 */
package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.screenshot.HorizontalScrollCapture;
import app.screenshot.ListViewCapture;
import app.screenshot.RecyclerViewCapture;
import app.screenshot.ScrollViewCapture;
import app.screenshot.WebViewCapture;
import app.screenshot.base.BaseCapture;

/**
 * Entry point: ViewCapture.capture(view).options().setCallback(...).execute() saves the whole
 * content of the view (all list items, the full scroll or web content) as a JPEG.
 */
public class ViewCapture {

    /**
     * The view to capture, fixed at construction and passed to each CaptureOptions.
     */
    private final View view;

    private ViewCapture(View view) {
        this.view = view;
    }

    public static ViewCapture capture(View view) {
        return new ViewCapture(view);
    }

    public CaptureOptions options() {
        return new CaptureOptions(view);
    }

    /**
     * Runs the capture that fits the view's type; the listener gets the bitmap.
     */
    @SuppressWarnings("unchecked")
    static void capture(View view, BaseCapture.OnCaptureListener listener) {
        // Declared with the raw BaseCapture type, hence the unchecked suppression; each branch
        // picks the subclass for the view class it has just tested.
        BaseCapture capture;
        if (view instanceof RecyclerView) {
            capture = new RecyclerViewCapture();
        } else if (view instanceof ListView) {
            capture = new ListViewCapture();
        } else if (view instanceof ScrollView) {
            capture = new ScrollViewCapture();
        } else if (view instanceof HorizontalScrollView) {
            capture = new HorizontalScrollCapture();
        } else if (view instanceof WebView) {
            capture = new WebViewCapture();
        } else {
            capture = new PlainCapture();
        }
        // Must come before capture(view): PlainCapture calls notifyResult inside capture, so a
        // listener set afterwards would miss the result.
        capture.setOnCaptureListener(listener);
        capture.capture(view);
    }

    /**
     * Any other view: what it shows now.
     */
    private static class PlainCapture extends BaseCapture<View> {
        @Override
        public Bitmap capture(View view) {
            Bitmap bitmap = null;
            // A view that is not yet laid out has width or height 0, and createBitmap rejects
            // sizes of 0; in that case null is both reported and returned.
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            notifyResult(bitmap);
            return bitmap;
        }
    }
}
