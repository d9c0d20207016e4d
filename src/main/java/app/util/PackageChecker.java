package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether a payment client is installed.
 */
public class PackageChecker {

    private static final PackageChecker instance = new PackageChecker();

    public static PackageChecker getInstance() {
        return instance;
    }

    public boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
