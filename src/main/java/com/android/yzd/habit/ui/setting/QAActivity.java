/*
 * Feedback screen that sets its title in initView and attaches its row listeners in initData.
 * Tapping the contact row copies a fixed string to the clipboard and then shows a two-button
 * dialog, whose right button opens another app through PackageChecker.openWeChat.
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
import app.util.ClipboardUtils;
import app.util.PackageChecker;

public class QAActivity extends BaseBottomInActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, QAActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the title is set here; the click listeners are attached in initData.
        setTitleText("问题反馈");
    }

    @Override
    protected void initData() {
        super.initData();

        findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed text is copied first, so when the dialog's right button opens the
                // other app the text is already on the clipboard.
                ClipboardUtils.getInstance().copyToClipboard(QAActivity.this, "日常省钱");
                showWeChatDialog(R.string.copy_wechat_num_string);
            }
        });

        findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qa;
    }

    /**
     * stringId chooses the dialog message; the left button only dismisses, while the right one
     * dismisses and then calls openWeChat.
     */
    private void showWeChatDialog(int stringId) {
        new DialogParams(QAActivity.this, 2)
                .setMessage(getString(stringId))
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
                        PackageChecker.getInstance().openWeChat(QAActivity.this);
                    }
                })
                .create().show();
    }
}
