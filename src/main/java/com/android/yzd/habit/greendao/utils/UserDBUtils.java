/*
 * Treats the User table as one profile. Writes use insertOrReplace, getUser returns the first
 * loaded row or null when the table is empty, and deleteUser deletes rows one at a time. The DAO
 * is fetched from DaoManager's session on every call.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.User;
import com.android.yzd.habit.greendao.UserDao;

import java.util.List;

/**
 * 个人信息表访问工具类（单例）
 */
public class UserDBUtils {


    private static class LazyHolder {
        /**
         * Created once, when getInstants first touches the holder.
         */
        private static UserDBUtils INSTANTS = new UserDBUtils();
    }

    public static UserDBUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    private UserDBUtils() {}

    /**
     * 修改/插入个人信息
     */
    public void insertOrUpdate(User user) {
        getUserDao().insertOrReplace(user);
    }

    /**
     * 查询所有个人信息
     */
    private List<User> getUsers() {
        return getUserDao().queryBuilder().build().list();
    }

    /**
     * 查询个人信息
     */
    public User getUser() {
        List<User> users = getUsers();
        if (users != null && users.size() > 0) {
            // The first row in the database's order, since the query sets no ordering.
            return users.get(0);
        }
        return null;
    }

    /**
     * 删除所有信息
     */
    public void deleteUser() {
        List<User> users = getUsers();
        if (users != null && users.size() > 0) {
            for (User user : users) {
                getUserDao().delete(user);
            }
        }
    }
    
    /**
     * 获取UserDao
     */
    public UserDao getUserDao() {
        return DaoManager.getInstance().getSession().getUserDao();
    }
}
