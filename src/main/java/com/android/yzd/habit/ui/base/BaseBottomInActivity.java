/*
 * Gives subclass screens a slide-up entrance and a slide-down exit by setting the pending window
 * transition when the screen is created and when it finishes.
 */
package com.android.yzd.habit.ui.base;

import android.os.Bundle;

import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

public abstract class BaseBottomInActivity extends BaseActivity {


    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so the exit animation applies to this closing.
        overridePendingTransition(R.anim.playerdetail_no_anim, R.anim.playerdetail_push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.playerdetail_push_bottom_in, R.anim.playerdetail_no_anim);
        super.onCreate(savedInstanceState);
    }


}
