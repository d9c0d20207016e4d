package com.third.socialhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for SocialHelper's WeChat callback screen: hands the intent to the helper and closes.
 */
public abstract class WXHelperActivity extends Activity {

    protected abstract SocialHelper getSocialHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSocialHelper().onNewIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getSocialHelper().onNewIntent(intent);
        finish();
    }
}
