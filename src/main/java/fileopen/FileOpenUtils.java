/*
 * Builds a content URI for the file through the FileProvider and guesses a MIME type from the
 * extension. It then shows a chooser of apps that can view it, granting them read access to that
 * URI.
 */
package fileopen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a local file in another app, shared through the app's FileProvider.
 */
public class FileOpenUtils {

    public static void openFile(Context context, String path) {
        // The authority is the package name followed by ".fileProvider". It must match a provider
        // declared in the manifest, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Extensions with no known MIME type fall back to plain text.
        intent.setDataAndType(uri, type == null ? "text/plain" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
