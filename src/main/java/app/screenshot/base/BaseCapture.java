package app.screenshot.base;

import android.graphics.Bitmap;

/**
 * Turns a view of type T into one bitmap. The bitmap is returned and also handed to the listener
 * through notifyResult (a null bitmap means the capture failed).
 */
public abstract class BaseCapture<T> {

    public interface OnCaptureListener {
        void onCaptured(Bitmap bitmap);
    }

    private OnCaptureListener listener;

    public abstract Bitmap capture(T view);

    public void setOnCaptureListener(OnCaptureListener listener) {
        this.listener = listener;
    }

    protected void notifyResult(Bitmap bitmap) {
        if (listener != null) {
            listener.onCaptured(bitmap);
        }
    }
}
