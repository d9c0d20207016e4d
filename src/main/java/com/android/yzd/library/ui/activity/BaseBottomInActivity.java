/*
 * Plays the push-bottom-in animation when a screen is created and push-bottom-out when it
 * finishes, each paired with the no-animation id for the other window.
 */
package com.android.yzd.library.ui.activity;

import android.os.Bundle;

import app.resources.AnimationIds;

public abstract class BaseBottomInActivity extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimationIds.playerdetail_no_anim, AnimationIds.playerdetail_push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the transition applies to the screen being opened.
        overridePendingTransition(AnimationIds.playerdetail_push_bottom_in, AnimationIds.playerdetail_no_anim);
        super.onCreate(savedInstanceState);
    }
}
