/*
 * Forwards an event id to StatsHelper.onEvent with the given context.
 */
package helper;

import android.content.Context;

import app.util2.StatsHelper;

public class EventUtils {

    public static void record(Context context, String eventId) {
        StatsHelper.onEvent(context, eventId);
    }
}
