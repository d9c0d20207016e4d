/*
 * The reward row works in two stages across the activity's lifecycle: an HTTP order request whose
 * returned Charge is handed to Pingpp.createPayment, then the payment outcome delivered back
 * through onActivityResult. The contact row and the rating row act at once, copying to the
 * clipboard or writing a preference before they hand off to another app. The rating row opens the
 * market page for this app's own package, or shows a styled toast when no market can handle it.
 */
package com.android.yzd.habit.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.yzd.habit.bean.Charge;
import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.yzd.habit.valsavan.R;

import app.dialog.DialogParams;
import app.util2.AppHelper;
import http.HttpRequest;
import com.pingplusplus.android.Pingpp;
import app.util.ClipboardUtils;
import app.util.PackageChecker;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;

/**
 * Support screen with three actions: copy a contact handle and offer to open WeChat, pay a reward
 * through Pingpp, or open this app's market page.
 */
public class PrizeActivity extends BaseBottomInActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, PrizeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only Pingpp.REQUEST_CODE_PAYMENT is handled here. Other request codes reach only the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Reached only for an OK payment result; the outcome is read from the pay_result
                // extra, and any value other than success, null included, shows nothing.
                String result = data.getExtras().getString("pay_result");
                if (TextUtils.equals("success", result)) {
                    ToastUtils.getInstance().showToast(this, "感谢支持");
                }
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With the toolbar hidden, finishIv is this screen's close control.
        setToolbarVisible(false);
        findViewById(R.id.finishIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed handle is copied before the dialog opens, so it is already on the
                // clipboard whichever button the user picks.
                ClipboardUtils.getInstance().copyToClipboard(PrizeActivity.this, "example_wechat");
                new DialogParams(PrizeActivity.this, 2)
                        .setMessage(getString(R.string.copy_wechat_num_string))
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
                                dialog.dismiss();
                                // Only the right button leaves for the other app; the left one
                                // just closes the dialog.
                                PackageChecker.getInstance().openWeChat(PrizeActivity.this);
                            }
                        })
                        .create().show();
            }
        });


        findViewById(R.id.rewardRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order request always names the same pay channel; the server returns a Charge
                // whose charge string Pingpp.createPayment uses to start payment, and the outcome
                // arrives later in onActivityResult.
                String body = "{\"payChannel\":\"alipay\"}";
                HttpRequest.post("https://app-server.example/union/api/charge/createCutePigPingppOrder")
                        .setJson(body)
                        .execute(new DailyCallBack<Charge>(Charge.class, body) {
                            @Override
                            public void loadSuccess(DailyResponse<Charge> response) {
                                // An unsuccessful order response starts no payment and shows no
                                // message.
                                if (response.isSuccess()) {
                                    Charge charge = response.getData();
                                    Pingpp.createPayment(PrizeActivity.this, charge.getCharge());
                                }
                            }
                        });
            }
        });

        findViewById(R.id.favorRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMarketRating();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_prize;
    }

    private void jumpToMarketRating() {
        // The flag is written before the market intent is checked, so it is set even when no
        // market app exists and only the toast is shown.
        SharedPrefUtils.put(PrizeActivity.this, "isGiveFive", true);

        Intent intent = AppHelper.getMarketIntent(PrizeActivity.this, getPackageName());
        if (!AppHelper.isIntentUnresolvable(PrizeActivity.this, intent)) {
            startActivity(intent);
        } else {
            StyleableToast.makeText(PrizeActivity.this, getString(R.string.no_markey_string), R.style.mytoast).show();
        }
    }
}
