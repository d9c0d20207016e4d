/*
 * Process-wide singleton, created lazily through a holder class, that puts plain text on the
 * system clipboard.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制到剪切板
 */
public class ClipboardUtils {

    private ClipboardUtils() {
    }

    private static class InstanceHolder {
        private static ClipboardUtils INSTANCE = new ClipboardUtils();
    }

    public static ClipboardUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 复制内容到剪切板
     */
    public void copyToClipboard(Context context, String copyStr) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable the copy is skipped silently. Otherwise the text
        // is stored under the label "Label".
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
        }
    }
}
