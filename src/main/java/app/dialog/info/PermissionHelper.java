/*
 * Requests runtime permissions through RxPermissions and routes the result to a
 * PermissionCallback. On denial it can show a dialog whose confirm button opens a settings screen
 * chosen by Build.MANUFACTURER. Each manufacturer branch builds its own intent for a permission
 * page, and several branches fall back to the standard application-details page through
 * openAppDetailSettings when the launch fails. The class is a lazily created singleton through
 * InstanceHolder. Every launch uses the BaseApplication context, which is why every intent carries
 * FLAG_ACTIVITY_NEW_TASK.
 */
package app.dialog.info;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.yzd.library.BaseApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.dialog.DialogParams;
import com.yzd.habit.valsavan.R;
import app.util.LogUtils;
import app.util.PackageUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import io.reactivex.functions.Consumer;

@SuppressLint("CheckResult")
public class PermissionHelper {

    /**
     * The JVM initializes this holder only on the first getInstance call, giving one lazily
     * created instance without explicit locking.
     */
    private static class InstanceHolder {
        private static PermissionHelper INSTANCE = new PermissionHelper();
    }

    public static PermissionHelper getInstance() {
    	return InstanceHolder.INSTANCE;
    }

    private PermissionHelper() {

    }

    /**
     * Resolved once at class initialization from the application context. It is passed as an
     * intent extra and to several intent constructors below.
     */
    private static String packageName = PackageUtils.getPackageName(BaseApplication.getInstance());


    /**
     * Returns quietly when the package is not installed. Otherwise it starts, by explicit
     * component, the first MAIN/LAUNCHER activity the package manager resolves for that package,
     * and falls back to app-details settings only if that start throws.
     */
    private void launchPackageLauncher(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return;
        }

        // Restricted to the given package, so only that package's own launcher entries are
        // returned.
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageInfo.packageName);
        List<ResolveInfo> resolveInfoList = BaseApplication.getInstance().getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        LogUtils.logError("PermissionPageManager", "resolveinfoList" + resolveInfoList.size());

        for (int i = 0; i < resolveInfoList.size(); i++) {
            LogUtils.logError("PermissionPageManager", resolveInfoList.get(i).activityInfo.packageName + resolveInfoList.get(i).activityInfo.name);
        }

        // An empty list means the package has no launcher activity; then nothing is started and no
        // fallback runs.
        ResolveInfo resolveInfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();
        if (resolveInfo != null) {
            String packageName1 = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName1, className);
            intent.setComponent(cn);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e1) {
                openAppDetailSettings();
                e1.printStackTrace();
            }
        }
    }

    /**
     * 获取小米Rom版本号，获取失败返回null
     */
    private static String getMiuiVersion() {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop command and keeps its first output line. The method returns null on
            // an IOException or when the command prints nothing, since readLine returns null at
            // end of stream.
            Process p = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    private void openCoolpadSettings() {
        launchPackageLauncher("com.yulong.android.security:remote");
    }

    /**
     * Opens a vendor permission manager by explicit component. Any exception shows a toast and
     * then falls back to app-details settings.
     */
    private void openHuaweiSettings() {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(BaseApplication.getInstance(), "跳转失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            openAppDetailSettings();
        }
    }

    /**
     * Opens the system app-details page for this app's package. A failure here is only logged, so
     * this is the end of every fallback chain.
     */
    private void openAppDetailSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as openHuaweiSettings, aimed at a settings-app activity: any failure gives a
     * toast and the app-details fallback.
     */
    private void openLgSettings() {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");//LG权限管理
            intent.setComponent(comp);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(BaseApplication.getInstance(), "跳转失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            openAppDetailSettings();
        }
    }

    /**
     * Only ActivityNotFoundException triggers the fallback here; other exceptions from
     * startActivity propagate to the caller.
     */
    private void openMeizuSettings() {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");//魅族权限管理
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            localActivityNotFoundException.printStackTrace();
            openAppDetailSettings();
        }
    }

    /**
     * Goes through launchPackageLauncher, so if the package is absent nothing opens and there is
     * no fallback.
     */
    private void openOppoSettings() {
        launchPackageLauncher("com.coloros.safecenter");
    }

    private void openSamsungSettings() {
        openAppDetailSettings();
    }

    /**
     * Same toast-then-fallback pattern as openHuaweiSettings.
     */
    private void openSonySettings() {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");//索尼权限管理
            intent.setComponent(comp);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(BaseApplication.getInstance(), "跳转失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            openAppDetailSettings();
        }
    }

    private void openVivoSettings() {
        launchPackageLauncher("com.bairenkeji.icaller");
    }
    /**
     * Picks the editor activity from the getMiuiVersion string: V6 or V7 and V8 or V9 select
     * different activities, and any other value, including null, goes to app-details settings.
     */
    private void openMiuiSettings() {
        Intent intent = new Intent();
        String miuiVer = getMiuiVersion();
        if ("V6".equals(miuiVer) || "V7".equals(miuiVer)) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");//miui权限管理
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
        } else if ("V8".equals(miuiVer) || "V9".equals(miuiVer)) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
        } else {
            openAppDetailSettings();
            return;
        }
        // This start is not wrapped in a try, so a failure propagates instead of falling back.
        BaseApplication.getInstance().startActivity(intent);
    }

    private void openManufacturerSettings() {

        // Matched case-sensitively against exact strings; any value not listed, including a
        // different casing, takes the default app-details page.
        String manufacturer = Build.MANUFACTURER;
        switch (manufacturer) {
            case "HUAWEI":
                openHuaweiSettings();
                break;
            case "Meizu":
                openMeizuSettings();
                break;
            case "Xiaomi":
                openMiuiSettings();
                break;
            case "Sony":
                openSonySettings();
                break;
            case "OPPO":
                openOppoSettings();
                break;
            case "LG":
                openLgSettings();
                break;
            case "vivo":
                openVivoSettings();
                break;
            case "samsung":
                openSamsungSettings();
                break;
            case "Coolpad":
                openCoolpadSettings();
                break;
            default:
                openAppDetailSettings();
                break;
        }
    }

    /**
     * The left button only dismisses; the right button dismisses and then opens the
     * manufacturer-specific settings page.
     */
    private void showPermissionDialog(final Context context) {
        new DialogParams(context, 2)
                .setMessage(context.getString(R.string.content_no_permission))
                .setGravity(1)
                .setCancelable(true)
                .setLeftButton(context.getString(R.string.dialog_cancel), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View view, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).setRightButton(context.getString(R.string.to_setting), new DialogParams.OnDialogButtonClickListener() {
            @Override
            public void onClick(View view, AlertDialog dialog) {
                dialog.dismiss();
                // Dismissed before launching, so the dialog is gone when the settings screen
                // starts.
                openManufacturerSettings();
            }
        }).create().show();
    }

    /**
     * Grant runs onGranted; denial shows the settings dialog, then cancel. onResult runs last with
     * the same value, but is skipped if onGranted or cancel throws. A null callback is not called.
     */
    public void requestPermissionsFromFragment(final Fragment fragment, final PermissionCallback callback, String ...permissions) {
        // RxPermissions emits a single Boolean that is true only when every requested permission
        // is granted.
        new RxPermissions(fragment).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    // This variant always shows the settings dialog on denial, before cancel runs;
                    // the activity variant shows it only when showRationale is set.
                    showPermissionDialog(fragment.getContext());
                    if (callback != null) {
                        callback.cancel();
                    }
                }
                if (callback != null) {
                    callback.onResult(aBoolean);
                }
            }
        });
    }

    /**
     * Passes showRationale true, so a denial always shows the settings dialog.
     */
    public void requestPermissions(final FragmentActivity activity, final PermissionCallback callback, String ...permissions) {
        requestPermissionsWithRationale(activity, true, callback, permissions);
    }

    /**
     * Same flow as requestPermissionsFromFragment, except that showRationale decides whether the
     * dialog appears and callback is used without a null check, so it must be non-null.
     */
    public void requestPermissionsWithRationale(final FragmentActivity activity, final boolean showRationale, final PermissionCallback callback, String ...permissions) {
        new RxPermissions(activity).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    callback.onGranted();
                } else {
                    if (showRationale) {
                        showPermissionDialog(activity);
                    }
                    callback.cancel();
                }
                // Runs after onGranted or cancel; if either throws, the exception leaves accept
                // before onResult is reached.
                callback.onResult(aBoolean);
            }
        });
    }
}
