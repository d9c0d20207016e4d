package nightmode;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Reports whether the system night (dark) mode is on. A change of it recreates the activity, which
 * observes again, so one report per observe call follows every change.
 */
public class NightModeObserver {

    public static void observe(Activity activity, NightModeCallback callback) {
        int nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        callback.onChanged(nightMode == Configuration.UI_MODE_NIGHT_YES);
    }
}
