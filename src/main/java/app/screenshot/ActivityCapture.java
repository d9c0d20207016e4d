/*
 * Captures an Activity's window through a WindowCaptureFragment. capture finds or adds that
 * fragment under a fixed tag, registers a callback on it and always returns null. The bitmap
 * therefore arrives only through notifyResult once the fragment reports completion, and a failed
 * capture reports null.
 */
package app.screenshot;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;

import app.screenshot.base.BaseCapture;

import com.android.yzd.habit.utils.viewcapture.capture.helper.WindowCaptureFragment;

@TargetApi(21)
public class ActivityCapture extends BaseCapture<Activity> {

    /**
     * Holds the most recent fragment so the callback can read its bitmap; each capture call
     * replaces it.
     */
    private WindowCaptureFragment captureFragment;

    private WindowCaptureFragment findCaptureFragment(Activity activity) {
        return (WindowCaptureFragment) activity.getFragmentManager().findFragmentByTag("Window-Capture");
    }

    private WindowCaptureFragment getOrAddCaptureFragment(Activity activity) {
        // Reusing the fragment found by tag stops repeated captures from adding a second one to
        // the same activity.
        WindowCaptureFragment captureFragment = findCaptureFragment(activity);
        boolean newInstance = captureFragment == null;
        if (newInstance) {
            captureFragment = new WindowCaptureFragment();
            FragmentManager fm = activity.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            fm.beginTransaction().add(captureFragment, "Window-Capture").commitAllowingStateLoss();
            // Runs the add immediately, so the fragment is attached before capture sets its
            // callback.
            fm.executePendingTransactions();
        }
        return captureFragment;
    }

    @Override
    public Bitmap capture(Activity view) {
        captureFragment = getOrAddCaptureFragment(view);
        captureFragment.setCallback(new CaptureCallback() {
            @Override
            public void onFinished(boolean success) {
                if (success) {
                    // Reads the bitmap from the field, that is, from the fragment stored by the
                    // latest capture call.
                    notifyResult(captureFragment.getBitmap());
                } else {
                    notifyResult(null);
                }
            }
        });
        return null;
    }

    public interface CaptureCallback {
        /**
         * 图片处理完成
         *
         * @param success 是否截图成功
         */
        void onFinished(boolean success);
    }
}
