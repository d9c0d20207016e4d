/*
 * Earn screen that only shows the activity_earn layout; initView sets no title, listeners or data.
 */
package com.android.yzd.habit.ui.setting;

import android.os.Bundle;

import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

public class EarnActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_earn;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
