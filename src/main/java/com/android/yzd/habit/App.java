/*
 * Application subclass that sets up process-wide state at start-up. onCreate publishes the
 * instance through two static fields, then initializes key-value storage and the backend client.
 * Next it restores the login and starts the other SDKs, but only once RUN_COUNT is above zero.
 * Last, it runs a fixed sequence of database seeding and repair steps. The Companion reads the
 * same static instance, so any of its calls made before onCreate find it null.
 */
package com.android.yzd.habit;

import android.content.Context;

import com.android.yzd.habit.greendao.utils.CardDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountGroupDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.library.BaseApplication;
import com.tencent.mmkv.MMKV;

import app.startup.SdkInitializer;
import app.util.SharedPrefUtils;
import cn.bmob.v3.Bmob;

public class App extends BaseApplication {

    private static final String BMOB_APP_ID = "valsavan";

    public static final Companion Companion = new Companion();

    /**
     * Set in onCreate and null until then; holds the same object as appHelper.
     */
    public static App instance;

    public static App appHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appHelper = this;
        MMKV.initialize(this);
        Bmob.initialize(this, BMOB_APP_ID);
        login.LoginHelper.restoreLogin(this);
        //同意隐私协议后才初始化第三方SDK
        if (SharedPrefUtils.get(this, "RUN_COUNT", 0) > 0) {
            SdkInitializer.INSTANCE.init(this);
        }
        // Runs synchronously on the thread that calls onCreate, after the login has been restored.
        initDbData();
    }

    /**
     * 数据库初始化与旧数据修复，账本必须最先建好，其余步骤都要用到它
     */
    private void initDbData() {
        MoneyBookDBUtils.getInstants().firstFixMoneyBookData();
        MoneyAccountGroupDBUtils.getInstants().initGroupData();
        MoneyTypeDBUtils.getInstants().initExchangeAccount();
        MoneyTypeDBUtils.getInstants().initImportRecordMoneyType();
        MoneyTypeDBUtils.getInstants().firstFixBookId();
        MoneyRecordDBUtils.getInstants().firstFixBookId();
        MoneyRecordDBUtils.getInstants().firstFixMoneyRecordData();
        MoneyAccountDBUtils.getInstants().initMoneyAccountData();
        CardDBUtils.getInstants().fixCardsMonth();
        SaveMoneyDBUtil.getInstance().migrateMemoTodoToSaveMoney();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public static final class Companion {

        public Context getContext() {
            // Throws NullPointerException if called before App.onCreate has set instance.
            return instance.getApplicationContext();
        }

        public App getInstance() {
            return instance;
        }
    }
}
