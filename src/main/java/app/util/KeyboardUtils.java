/*
 * Singleton that hides the soft keyboard for whichever view currently has focus in an activity.
 */
package app.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法键盘
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    private static class InstanceHolder {
        private static KeyboardUtils INSTANCE = new KeyboardUtils();
    }

    public static KeyboardUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Nothing happens when the input method manager is missing or not active, or when no view
        // has focus, because the window token comes from the focused view.
        if (imm != null && imm.isActive() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
