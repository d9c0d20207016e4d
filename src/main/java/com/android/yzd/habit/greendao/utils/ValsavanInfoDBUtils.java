/*
 * Key-value storage backed by ValsavanInfo rows. insertOrUpdate writes an entry, and the getters
 * look one up by its Key column, all through the shared DaoManager session.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.ValsavanInfo;
import com.android.yzd.habit.greendao.ValsavanInfoDao;

import java.util.List;

public class ValsavanInfoDBUtils {

    public static ValsavanInfoDBUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    public ValsavanInfoDao getValsavanInfoDao() {
        return DaoManager.getInstance().getSession().getValsavanInfoDao();
    }

    public void insertOrUpdate(ValsavanInfo valsavanInfo) {
        // insertOrReplace overwrites an existing row only when the primary key matches.
        getValsavanInfoDao().insertOrReplace(valsavanInfo);
    }

    public String getValsavanValueByKey(String key) {
        ValsavanInfo valsavanInfo = getValsavanInfoByKey(key);
        if (valsavanInfo != null) {
            return valsavanInfo.value;
        }
        // A missing key gives null, the same result as a stored null value.
        return null;
    }

    public ValsavanInfo getValsavanInfoByKey(String key) {
        // unique() returns null when nothing matches and throws if more than one row has the key.
        return getValsavanInfoDao().queryBuilder().where(ValsavanInfoDao.Properties.Key.eq(key)).unique();
    }

    private List<ValsavanInfo> getValsavanInfos() {
        return getValsavanInfoDao().queryBuilder().build().list();
    }


    private static class LazyHolder {
        private static ValsavanInfoDBUtils INSTANTS = new ValsavanInfoDBUtils();
    }

    private ValsavanInfoDBUtils() {
    }
}
