/*
 * Hosts an AccountFragment with archiveMode set to 1 under the title "隐藏资产", placed into the
 * container of the activity_budget layout.
 */
package com.android.yzd.habit.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yalantis.ucrop.R;

import ui.account.AccountFragment;

/**
 * 隐藏资产
 */
public class HideAccountActivity extends BaseBottomInActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, HideAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return com.yzd.habit.valsavan.R.layout.activity_budget;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("隐藏资产");
        AccountFragment accountFragment = new AccountFragment();
        // archiveMode is set before the transaction is committed, so the fragment already has it
        // when it is attached.
        accountFragment.archiveMode = 1;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, accountFragment).commit();
    }
}
