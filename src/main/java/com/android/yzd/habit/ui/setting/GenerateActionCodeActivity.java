/*
 * Lets the user pick one of seven code types and asks the server to generate an active code of
 * that type. Each button click goes through generateActiveCode, which turns the clicked view's id
 * into a type number, serializes it to JSON and posts it. On a successful reply the returned code
 * is copied to the clipboard and a toast confirms it. start is how other screens open this
 * activity.
 */
package com.android.yzd.habit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.bean.ActiveCode;
import com.android.yzd.habit.bean.ActiveCodeType;
import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import http.HttpRequest;
import response.HttpError;
import app.util.ClipboardUtils;
import app.util.ToastUtils;

public class GenerateActionCodeActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, GenerateActionCodeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // All seven buttons share one handler that tells them apart by view id, so a new button
        // needs both a listener here and a branch in generateActiveCode.
        findViewById(R.id.one).setOnClickListener((v) -> {
            generateActiveCode(v);
        });

        findViewById(R.id.two).setOnClickListener((v) -> {
            generateActiveCode(v);
        });
        findViewById(R.id.three).setOnClickListener((v) -> {
            generateActiveCode(v);
        });
        findViewById(R.id.four).setOnClickListener((v) -> {
            generateActiveCode(v);
        });
        findViewById(R.id.five).setOnClickListener((v) -> {
            generateActiveCode(v);
        });
        findViewById(R.id.six).setOnClickListener((v) -> {
            generateActiveCode(v);
        });
        findViewById(R.id.forever).setOnClickListener((v) -> {
            generateActiveCode(v);
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_generate_code;
    }

    private void generateActiveCode(View view) {
        int id = view.getId();
        // Starting at 1 means a view id that matches no branch still sends type 1; otherwise the
        // buttons map in order, one to 1 through six to 6, and forever to 7.
        int type = 1;
        if (R.id.one == id) {
            type = 1;
        } else if (R.id.two == id) {
            type = 2;
        } else if (R.id.three == id) {
            type = 3;
        } else if (R.id.four == id) {
            type = 4;
        } else if (R.id.five == id) {
            type = 5;
        } else if (R.id.six == id) {
            type = 6;
        } else if (R.id.forever == id) {
            type = 7;
        }
        ActiveCodeType activeCodeType = new ActiveCodeType();
        activeCodeType.activeCodeType = type;
        // The same JSON string is used as the request body and is also passed to the callback's
        // constructor.
        String json = JSON.toJSONString(activeCodeType);
        HttpRequest.post("https://app-server.example/valsavan/app/user/generateActiveCode")
                .setJson(json)
                .execute(new DailyCallBack<ActiveCode>(ActiveCode.class, json) {
                    @Override
                    public void loadSuccess(DailyResponse<ActiveCode> response) {
                        // A reply that is not a success is dropped with no message here; only a
                        // success reads getData().activeCode, copies it and shows the toast.
                        if (response.isSuccess()) {
                            ClipboardUtils.getInstance().copyToClipboard(GenerateActionCodeActivity.this,
                                    response.getData().activeCode);

                            ToastUtils.getInstance().showToast(GenerateActionCodeActivity.this, "已经复制");
                        }
                    }

                    @Override
                    public void onError(HttpError<DailyResponse<ActiveCode>> error) {
                        // Request errors get only the handling that DailyCallBack's own onError
                        // gives them.
                        super.onError(error);
                    }
                });
    }
}
