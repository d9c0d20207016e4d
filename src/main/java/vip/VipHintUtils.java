/*
 * Builds a member-only hint through DialogParams. The message names the feature and may add one
 * extra line. The cancel button only dismisses the dialog. The other button dismisses it and opens
 * the membership activity by class name. show and showHint pass their arguments unchanged to
 * showVipHint.
 */
package vip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogParams;

/**
 * Tells the user that a feature is for members and offers to open the membership screen.
 */
public class VipHintUtils {
    private static final String VIP_ACTIVITY = "com.android.yzd.habit.ui.setting.VipActivity";

    public static void showVipHint(final Context context, String feature, String desc) {
        String message = "「" + feature + "」是会员专享功能，开通会员后即可使用。";
        // A null or empty desc adds nothing, so the message then ends after the fixed sentence
        // with no trailing line break.
        if (!TextUtils.isEmpty(desc)) {
            message += "\n" + desc;
        }
        new DialogParams(context, 2)
                .setTitle("会员功能")
                .setMessage(message)
                .setCancelable(true)
                .setLeftButton("取消", new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("开通会员", new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                        // The activity is named by a class-name string, so it is resolved only
                        // when the intent is started. The dialog is dismissed before the new
                        // screen is launched.
                        context.startActivity(new Intent().setClassName(context, VIP_ACTIVITY));
                    }
                })
                .create();
    }

    public static void show(Context context, String feature, String desc) {
        showVipHint(context, feature, desc);
    }

    public static void showHint(Context context, String feature, String desc) {
        showVipHint(context, feature, desc);
    }
}
