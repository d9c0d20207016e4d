/*
 * Manages MoneyAccountGroup rows and holds the preference flag that tells MoneyAccountDBUtils
 * whether account queries are limited to the selected book. initGroupData makes sure at least one
 * group exists for each groupType from 0 to 5. It then gives the system book's id to every group
 * whose book id is null or 0.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.MoneyAccountGroup;
import com.android.yzd.habit.greendao.MoneyAccountGroupDao;
import com.android.yzd.library.BaseApplication;

import app.money.MoneyBookDefaults;

import java.util.List;

import app.util.LogUtils;
import app.util.SharedPrefUtils;

public class MoneyAccountGroupDBUtils {

    private String TAG = "MoneyAccountGroupDBUtils";
    private static class LazyHolder {
        private static MoneyAccountGroupDBUtils INSTANTS = new MoneyAccountGroupDBUtils();
    }

    /**
     * The null check rebuilds the instance after onDestory has cleared it; otherwise the holder
     * creates it on first access.
     */
    public static MoneyAccountGroupDBUtils getInstants() {
        if (LazyHolder.INSTANTS == null) {
            LazyHolder.INSTANTS = new MoneyAccountGroupDBUtils();
        }
        return LazyHolder.INSTANTS;
    }

    /**
     * The value is read from shared preferences on every call and defaults to false when the key
     * is absent, which gives the all-book queries.
     */
    public boolean getIsAccountAloneInBook() {
        return SharedPrefUtils.get(BaseApplication.getInstance().getApplicationContext(),
                "IS_ACCOUNT_ALONE_IN_BOOK", Boolean.FALSE);
    }

    private MoneyAccountGroupDBUtils() {
        LogUtils.logDebug("MoneyAccountGroupDBUtils", "init " + TAG);
    }

    public MoneyAccountGroupDao getMoneyAccountGroupDao() {
        return DaoManager.getInstance().getSession().getMoneyAccountGroupDao();
    }

    /**
     * After this call, the next getInstants creates a fresh instance.
     */
    public void onDestory() {
        LazyHolder.INSTANTS = null;
    }

    public Long insertOrReplace(MoneyAccountGroup group) {
        return getMoneyAccountGroupDao().insertOrReplace(group);
    }

    public List<MoneyAccountGroup> getAllAccountGroupInAllBook() {
        List<MoneyAccountGroup> list = getMoneyAccountGroupDao().queryBuilder().build().list();
        return list;
    }

    /**
     * A linear scan that stops at the first match; a null list gives false.
     */
    private boolean hasGroupType(List<MoneyAccountGroup> list, int groupType) {
        boolean has = false;
        if (list != null) {
            for (MoneyAccountGroup g : list) {
                if (g.groupType == groupType) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Missing group types from 0 to 5 are added with the flag true. The whole list, including rows
     * that were already stored, is then written in one transaction. Exceptions are printed and
     * swallowed.
     */
    public void initGroupData() {
        //初始化分类数据
        try {
            List<MoneyAccountGroup> list = getAllAccountGroupInAllBook();
            if (!hasGroupType(list, 0)) {
                list.add(new MoneyAccountGroup(0, true));
            }
            if (!hasGroupType(list, 1)) {
                list.add(new MoneyAccountGroup(1, true));
            }
            if (!hasGroupType(list, 2)) {
                list.add(new MoneyAccountGroup(2, true));
            }
            if (!hasGroupType(list, 3)) {
                list.add(new MoneyAccountGroup(3, true));
            }
            if (!hasGroupType(list, 4)) {
                list.add(new MoneyAccountGroup(4, true));
            }
            if (!hasGroupType(list, 5)) {
                list.add(new MoneyAccountGroup(5, true));
            }
            if (list != null && list.size() > 0) {
                getMoneyAccountGroupDao().insertOrReplaceInTx(list);
            }
            //修复数据
            List<MoneyAccountGroup> list2 = getMoneyAccountGroupDao().queryBuilder().build().list();
            // The list is re-read after the insert, so groups added just above also receive a book
            // id.
            if (list2 != null) {
                boolean update = false;
                for (MoneyAccountGroup g : list2) {
                    // A bookId of 0 is treated the same as a missing one.
                    if (g.bookId == null || g.bookId == 0L) {
                        update = true;
                        g.setBookId(MoneyBookDefaults.getSystemBook().getIdNotNull());
                    }
                }
                if (update) {
                    getMoneyAccountGroupDao().insertOrReplaceInTx(list2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
