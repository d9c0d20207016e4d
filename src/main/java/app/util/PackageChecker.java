/*
 * Checks whether the payment client's package is installed, and launches the messaging app by its
 * package name, showing a toast when the app has no launch intent. The class holds no state, so
 * its one eager instance can be shared freely.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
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
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means the client is present.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens WeChat, or says that it is not installed. */
    public void openWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // A null launch intent means the package is absent or has no launcher activity.
        if (intent == null) {
            ToastUtils.getInstance().showToast(context, "未安装微信");
            return;
        }
        // NEW_TASK lets the launch work from any Context, including one that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
