/*
 * Shows an about screen with the toolbar hidden. A close button acts like Back, a label shows the
 * installed version name, and a long press on the icon adds the channel meta-data value to that
 * label.
 */
package com.android.yzd.habit.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.PackageUtils;
import app.util2.AppHelper;

import com.android.yzd.library.BaseApplication;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

public class AboutActivity extends BaseActivity {

    private TextView versionView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarVisible(false);
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        versionView = findViewById(R.id.version);
        String verName = PackageUtils.getVersionName(this);

        versionView.setText("版本：" + verName);

        // 长按图标时在版本号后追加渠道名
        findViewById(com.yalantis.ucrop.R.id.icon).setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View view) {
                String umengChannel = AppHelper.getMetaData(BaseApplication.getInstance(), "UMENG_CHANNEL");
                // The channel value is appended to whatever the label already shows, so each
                // further long press adds it again instead of replacing it.
                versionView.setText(versionView.getText() + umengChannel);
                // Returning true marks the long press as consumed.
                return true;
            }
        });
    }
}
