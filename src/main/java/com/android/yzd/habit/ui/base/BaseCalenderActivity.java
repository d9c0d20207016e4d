/*
 * Base for calendar screens that adds an onAfterCreate hook, run right after the base onCreate;
 * its class initializer reads the MIUI version property once through reflection.
 */
package com.android.yzd.habit.ui.base;

import android.os.Bundle;

import com.android.yzd.library.ui.activity.BaseActivity;

import java.lang.reflect.Method;

public abstract class BaseCalenderActivity extends BaseActivity {

    // 读取 MIUI 版本名并与 V6 比较
    static{
        try {
            // SystemProperties is reached by reflection; any exception from the lookup or the
            // invoke is printed and swallowed, so class initialization still completes.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String version = (String)get.invoke(c, "ro.miui.ui.version.name");

            version.compareTo("V6");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAfterCreate();
    }

    /**
     * Does nothing by default; subclasses override it for work that needs the base setup finished.
     */
    protected void onAfterCreate() {

    }

}
