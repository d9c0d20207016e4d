package app.util2;

import android.content.Context;

public class ChannelUtils {

    /** The distribution channel named in the manifest's UMENG_CHANNEL meta-data. */
    public static String getChannel(Context context) {
        return AppHelper.getMetaData(context, "UMENG_CHANNEL");
    }
}
