/*
 * Builds a two-button rating prompt after a record is saved, unless the stored isGiveFive flag is
 * already true. Only the right-hand button sets that flag, so choosing later lets the prompt
 * return on the next added record.
 */
package app.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogParams;
import app.util.SharedPrefUtils;
import app.util2.AppHelper;

/**
 * After a record is added, asks a user who has not rated the app yet ("isGiveFive") for a rating
 * in the app market.
 */
public class ActivityHelper {

    public static void onRecordAdded(final Activity activity) {
        if (SharedPrefUtils.get(activity, "isGiveFive", false)) {
            return;
        }
        new DialogParams(activity, 2)
                .setTitle("给个好评吧")
                .setMessage("记账顺手吗？如果喜欢萌猪记账，去应用市场给个五星好评吧！")
                .setCancelable(true)
                .setLeftButton("以后再说", new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("去好评", new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                        // The flag is saved before the market check, so a device with no app
                        // market still stops asking.
                        SharedPrefUtils.put(activity, "isGiveFive", true);
                        Intent intent = AppHelper.getMarketIntent(activity, activity.getPackageName());
                        // Starting an intent that no activity can handle would throw, so it is
                        // started only when it resolves.
                        if (!AppHelper.isIntentUnresolvable(activity, intent)) {
                            activity.startActivity(intent);
                        }
                    }
                })
                .create();
    }
}
