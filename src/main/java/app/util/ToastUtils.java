/*
 * Shows toasts in one shared style, either through the application context with the static method
 * or through a caller's context with the singleton.
 */
package app.util;

import android.content.Context;

import com.android.yzd.library.BaseApplication;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import com.yzd.habit.valsavan.R;

/**
 * toast提示
 */
public class ToastUtils {
    private ToastUtils() {
    }

    private static class InstanceHolder {
        private static ToastUtils INSTANCE = new ToastUtils();
    }

    public static ToastUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Uses the application context from BaseApplication, so it can be called without an activity
     * at hand.
     */
    public static void showToast(String content) {
        StyleableToast.makeText(BaseApplication.getInstance().getApplicationContext(),
                content, R.style.mytoast).show();
    }

    public void showToast(final Context context, final int resId) {
        // resId is resolved to text through the given context before display.
        StyleableToast.makeText(context, context.getString(resId), R.style.mytoast).show();
    }

    public void showToast(final Context context, final String resStr) {
        StyleableToast.makeText(context, resStr, R.style.mytoast).show();
    }

}
