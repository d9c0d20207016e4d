package backup;

import android.content.Context;

/**
 * Callback for the export and import tasks; onFinished reports the outcome.
 */
public interface BackupTaskListener {
    /**
     * return current context
     */
    Context getContext();

    /**
     * callback when the task has finished
     */
    void onFinished(boolean success);
}
