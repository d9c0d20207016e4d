/*
 * Shows and hides the soft keyboard for a given view.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 软件盘工具类
 */
public class SoftInputUtils {
    /**
     * Holds the manager last fetched by hideKeyboard. showKeyboard looks up its own.
     */
    private static InputMethodManager imm;

    public static void hideKeyboard(Context context, View view) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Requests focus at once but toggles the keyboard 200 ms later on a one-shot Timer thread, and
     * the task cancels the timer on its first run.
     */
    public static void showKeyboard(Context context, final View view) {
        view.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current state, so if the keyboard is already showing,
                // this call hides it.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }
}
