package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The versionName of this app, or "" when the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Closes every activity of the task and ends the process. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
        System.exit(0);
    }
}
