/*
 * Lists four other apps and, for each one, offers to open its page in an app market. Every row
 * click calls jumpToAppMarket with a package name, and that method shows a two-button confirmation
 * dialog. Only the right button builds and launches the market intent, and it falls back to a
 * toast when no app can handle that intent.
 */
package com.android.yzd.habit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yzd.habit.valsavan.R;

import app.dialog.DialogParams;
import app.util2.AppHelper;
import app.util.ToastUtils;

public class MyProductActivity extends BaseBottomInActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("我的作品");

        // The four rows differ only in the package name they hand to jumpToAppMarket.
        findViewById(R.id.valsavanUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToAppMarket("com.android.yzd.habit");
            }
        });


        findViewById(R.id.miaojiUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToAppMarket("com.miaoji.memo");
            }
        });

        findViewById(R.id.itimeUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToAppMarket("com.linsen.itime");
            }
        });

        findViewById(R.id.rusiUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToAppMarket("com.yzd.habit.time");
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_product;
    }

    /**
     * Nothing leaves the app until the user confirms: the left button only dismisses, and the
     * right one builds a market intent for packageInfo.
     */
    private void jumpToAppMarket(String packageInfo) {
        new DialogParams(this, 2)
                .setMessage("跳转到应用市场下载使用")
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setCancelable(true)
                .setLeftButton(getString(R.string.dialog_negative_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightButton(getString(R.string.to_other_app_search_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        // The dialog is dismissed before the intent is resolved, so it closes
                        // whether the market opens or the fallback toast appears.
                        dialog.dismiss();
                        Intent intent = AppHelper.getMarketIntent(MyProductActivity.this, packageInfo);
                        // When no activity can handle the market intent, a toast is shown instead
                        // of calling startActivity, which would fail on an unresolvable intent.
                        if (!AppHelper.isIntentUnresolvable(MyProductActivity.this, intent)) {
                            startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showToast(MyProductActivity.this, getString(R.string.no_markey_string));
                        }
                    }
                })
                .create().show();
    }
}
