/*
 * Hands the WeChat callback base activity the single SocialHelper shared through the SocialConfig
 * singleton.
 */
package com.android.yzd.habit.wxapi;

import com.third.socialhelper.SocialHelper;
import com.third.socialhelper.WXHelperActivity;

import app.util2.SocialConfig;

public class WXEntryActivity extends WXHelperActivity {

  @Override
  protected SocialHelper getSocialHelper() {
    return SocialConfig.INSTANCE.socialHelper;
  }

}
