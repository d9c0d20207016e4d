/*
 * Draws the activity's whole decor view into a new ARGB_8888 bitmap at the moment setCallback is
 * called. It then tells the callback whether a bitmap was made, and getBitmap returns the result.
 */
package com.android.yzd.habit.utils.viewcapture.capture.helper;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.screenshot.ActivityCapture;

/**
 * Headless fragment that draws its activity's window into a bitmap once a callback is set.
 */
public class WindowCaptureFragment extends Fragment {

    private Bitmap bitmap;

    public void setCallback(ActivityCapture.CaptureCallback callback) {
        // Reset first so that a failed capture can't leave an earlier bitmap behind for getBitmap.
        bitmap = null;
        if (getActivity() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            // Before layout the decor view has zero size, and no bitmap is made; the callback then
            // gets false.
            if (decorView.getWidth() > 0 && decorView.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
                decorView.draw(new Canvas(bitmap));
            }
        }
        if (callback != null) {
            callback.onFinished(bitmap != null);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
