/*
 * Singleton that gives out the card DAO and can clear the shared DaoManager session.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.greendao.CardDao;

public class DBHelper {

    public static DBHelper getInstants() {
        return LazyHolder.INSTANTS;
    }

    private static class LazyHolder {
        private static DBHelper INSTANTS = new DBHelper();
    }

    /**
     * 获取卡片数据访问对象
     */
    public CardDao getCardDao() {
        return DaoManager.getInstance().getSession().getCardDao();
    }

    /**
     * 清空会话缓存
     */
    public void clear() {
        // Drops cached entities, so later loads read the current rows from the database instead of
        // returning objects already held in the session.
        DaoManager.getInstance().getSession().clear();
    }

    private DBHelper() {
    }

}
