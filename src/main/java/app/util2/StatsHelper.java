package app.util2;

import android.content.Context;
import android.util.Log;

/**
 * Records a usage event. No analytics service runs here, so the event goes to the log.
 */
public class StatsHelper {
    private static final String TAG = "StatsHelper";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
