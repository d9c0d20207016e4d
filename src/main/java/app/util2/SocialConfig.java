/*
 * Enum singleton whose constructor runs once, when INSTANCE is initialized, building the shared
 * SocialHelper with QQ and Wx app ids and the Wx app secret.
 */
package app.util2;

import com.third.socialhelper.SocialHelper;

public enum SocialConfig {
    INSTANCE;

    public SocialHelper socialHelper;

    SocialConfig(){
        socialHelper = new SocialHelper.Builder()
                .setQqAppId("YOUR_QQ_APP_ID")
                .setWxAppId("YOUR_WX_APP_ID")
                .setWxAppSecret("YOUR_WX_APP_SECRET")
                .build();
    }

}
