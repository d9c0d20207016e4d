/*
 * Owns the single greenDAO master and session for the habit_time_db database. They are created
 * through MyOpenHelper on the first getInstance call, and the DB utility singletons reach their
 * DAOs through getSession.
 */
package com.android.yzd.habit.greendao.utils;

import android.database.sqlite.SQLiteDatabase;

import com.android.yzd.habit.App;
import com.android.yzd.habit.greendao.DaoMaster;
import com.android.yzd.habit.greendao.DaoSession;

public class DaoManager {

    public final static String DB_NAME = "habit_time_db";

    public static DaoManager getInstance() {
        return LazyHolder.INSTANTS;
    }

    private static class LazyHolder {
        private static DaoManager INSTANTS = new DaoManager();
    }


    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public SQLiteDatabase getSQLiteDatabase() {
        // Builds a new helper on each call instead of reusing the one behind the session.
        MyOpenHelper helper = new MyOpenHelper(App.Companion.getContext(), DB_NAME, null);
        return helper.getWritableDatabase();
    }

    public DaoSession getSession() {
        return mDaoSession;
    }


    private DaoManager() {
        MyOpenHelper helper = new MyOpenHelper(App.Companion.getContext(), DB_NAME, null);
        // Runs while the lazy holder class initializes, so the database opens on whichever thread
        // first calls getInstance.
        mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

}
