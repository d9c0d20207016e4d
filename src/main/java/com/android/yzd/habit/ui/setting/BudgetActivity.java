/*
 * Budget-centre screen that sets its title and places a new BudgetFragment in its container view.
 */
package com.android.yzd.habit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.ui.BudgetFragment;

import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yalantis.ucrop.R;

public class BudgetActivity extends BaseBottomInActivity {

    public static void start(Context context){
        Intent intent = new Intent(context, BudgetActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutResId() {
        return com.yzd.habit.valsavan.R.layout.activity_budget;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("预算中心");
        FragmentManager fm = getSupportFragmentManager();
        // The container id comes from the imported ucrop R class, while the layout comes from the
        // app's own R. activity_budget must therefore contain a view with that id.
        fm.beginTransaction()
                .replace(R.id.container, new BudgetFragment())
                .commit();
    }
}
