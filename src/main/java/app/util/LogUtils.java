/*
 * Static wrappers around android.util.Log for the debug, error, info, verbose and warn levels. One
 * flag gates all of them, and each writes the text NULL in place of a null or empty message.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

/**
 * 日志控制器
 */
public class LogUtils {
    /**
     * No method in this class changes the flag, so every call logs.
     */
    private static boolean enabled = true;

    static {
        new HashMap<>();
    }

    public static void logDebug(String tag, String message) {
        if (enabled) {
            // TextUtils.isEmpty treats null and "" alike, so logDebug(tag, "") and logDebug(tag,
            // null) both write NULL under the tag.
            if (TextUtils.isEmpty(message)) {
                Log.d(tag, "NULL");
            } else {
                Log.d(tag, message);
            }
        }
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.e(tag, "NULL");
            } else {
                Log.e(tag, message);
            }
        }
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.i(tag, "NULL");
            } else {
                Log.i(tag, message);
            }
        }
    }

    public static void logVerbose(String tag, String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.v(tag, "NULL");
            } else {
                Log.v(tag, message);
            }
        }
    }

    public static void logWarn(String tag, String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.w(tag, "NULL");
            } else {
                Log.w(tag, message);
            }
        }
    }
}
