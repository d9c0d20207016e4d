/*
 * Static Android helpers for reading a string from the application's manifest meta-data, building
 * an app-store details intent, and testing whether any activity can handle an intent. The methods
 * share no state and can be called in any order; a typical use is to call getMarketIntent and then
 * isIntentUnresolvable before starting it.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public class AppHelper {

    /**
     * 获取 AndroidManifest --> application标签下添加的 meta-data值
     */
    public static String getMetaData(Context context, String metaDataKey) {
        // Returns null for a null context, an empty key, a missing package manager or app info, no
        // meta-data bundle, or a NameNotFoundException.
        if (context == null || TextUtils.isEmpty(metaDataKey)) {
            return null;
        }

        String metaDataValue = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }

            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            if (ai == null) {
                return null;
            }

            Bundle data = ai.metaData;

            if (data == null) {
                return null;
            }

            // Bundle.getString yields null when the key is absent or its value is not a String,
            // such as an integer meta-data value.
            metaDataValue = data.getString(metaDataKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return metaDataValue;
    }

    /**
     * The context argument is not read; the package name is appended to the market URI as the id
     * query parameter.
     */
    public static Intent getMarketIntent(Context context, String packageName){
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent;
    }

    public static boolean isIntentUnresolvable(Context context, Intent intent){
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        // True when the package manager lists no matching activity, so starting the intent would
        // throw ActivityNotFoundException.
        boolean isIntentUnresolvable = activities == null || activities.size() <= 0;
        return isIntentUnresolvable;
    }
}
