package upload;

import java.util.List;

/**
 * Result of CoverUploader: the server's key and URL of each uploaded picture (one picture or a
 * list, in the order given), or a failure.
 */
public interface UploadCallback {

    default void onSuccess(String serverPath, String url) {
    }

    default void onSuccess(List<String> serverPaths, List<String> urls) {
    }

    default void onFailure() {
    }
}
