/*
 * Captures a view to a bitmap through ViewCapture and writes it as a JPEG to the external cache
 * folder, or to the internal one when that is unavailable. The file is shared through the app's
 * FileProvider. The callback, if set, gets success, the file path and the content Uri. setCallback
 * must be called before execute, because save reads it once the capture arrives.
 */
package capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.screenshot.base.BaseCapture;

/**
 * Where a capture goes: the JPEG is written to the app's cache folder and shared through the
 * app's FileProvider; the callback gets its path and content Uri.
 */
public class CaptureOptions {

    public interface Callback {
        void onResult(boolean success, String absolutePath, Uri uri);
    }

    private final View view;
    private Callback callback;

    /**
     * Package-private: instances are made by other classes of this package.
     */
    CaptureOptions(View view) {
        this.view = view;
    }

    public CaptureOptions setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        ViewCapture.capture(view, new BaseCapture.OnCaptureListener() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                save(bitmap);
            }
        });
    }

    private void save(Bitmap bitmap) {
        Context context = view.getContext();
        File file = null;
        Uri uri = null;
        // A null bitmap skips saving, and the callback reports failure.
        if (bitmap != null) {
            // getExternalCacheDir returns null when external storage is unavailable.
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            // The time in milliseconds keeps each capture's file name apart from earlier ones.
            file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // The authority must match the FileProvider declared in the manifest. If it does
                // not, getUriForFile throws, the exception is caught here, and uri stays null.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            // Success depends on uri alone. If the JPEG was written but no Uri was made, the
            // callback gets false with a null path and a null Uri.
            callback.onResult(uri != null, uri != null ? file.getAbsolutePath() : null, uri);
        }
    }
}
