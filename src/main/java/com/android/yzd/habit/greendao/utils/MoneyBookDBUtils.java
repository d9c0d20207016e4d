/*
 * Wraps the MoneyBook DAO behind a lazily created instance that onDestory can drop. On the first
 * run, with no books stored, firstFixMoneyBookData creates a selected system book. Otherwise it
 * copies the first system book's id into MoneyBookDefaults.defaultBookId.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.greendao.MoneyBookDao;
import com.android.yzd.library.BaseApplication;

import app.money.MoneyBookDefaults;

import java.util.List;

import app.util.LogUtils;
import app.util.SharedPrefUtils;

public class MoneyBookDBUtils {

    private String TAG = "MoneyBookDBUtils";

    /**
     * It is created in getInstants when null and cleared by onDestory.
     */
    private static MoneyBookDBUtils INSTANTS;

    private MoneyBookDBUtils() {
        LogUtils.logDebug("MoneyBookDBUtils", "init " + TAG);
    }

    public static MoneyBookDBUtils getInstants() {
        if (INSTANTS == null) {
            INSTANTS = new MoneyBookDBUtils();
        }
        return INSTANTS;
    }

    public MoneyBookDao getMoneyBookDao() {
        return DaoManager.getInstance().getSession().getMoneyBookDao();
    }

    public void onDestory() {
        INSTANTS = null;
    }

    public long addOrReplace(MoneyBook book) {
        return getMoneyBookDao().insertOrReplace(book);
    }

    public void delete(MoneyBook book) {
        getMoneyBookDao().delete(book);
    }

    /**
     * Counts every book with no filter.
     */
    public long queryAllCount() {
        return getMoneyBookDao().queryBuilder().count();
    }

    /**
     * Books come back in ascending OrderNum order.
     */
    public List<MoneyBook> queryAll() {
        return getMoneyBookDao().queryBuilder()
                .orderAsc(MoneyBookDao.Properties.OrderNum).list();
    }

    public List<MoneyBook> querySelectedBook() {
        return getMoneyBookDao().queryBuilder()
                .where(MoneyBookDao.Properties.IsSelect.eq(1)).list();
    }

    /**
     * Any exception is printed and swallowed, so a failed check leaves defaultBookId unchanged.
     */
    public void firstFixMoneyBookData() {

        LogUtils.logDebug(TAG, "firstFixMoneyBookData");
        try {
            List<MoneyBook> list = queryAll();
            if (list == null || list.size() == 0) {
                //默认账本

                MoneyBook moneyBook = new MoneyBook();
                // The new book takes whatever id MoneyBookDefaults.defaultBookId holds at this
                // point.
                moneyBook.setId(MoneyBookDefaults.defaultBookId);
                moneyBook.setName("默认账本");
                moneyBook.setOrderNum(0);
                moneyBook.setIsSelect(1);
                moneyBook.setIsSystem(1);
                moneyBook.setImage("book_bg_5");
                // The book's start day comes from the BILL_FIRST_DAY preference, or 1 when it is
                // not set.
                moneyBook.setStartDay(SharedPrefUtils.get(BaseApplication.getInstance().getApplicationContext(),
                        "BILL_FIRST_DAY", 1));
                addOrReplace(moneyBook);
                LogUtils.logDebug(TAG, "firstFixMoneyBookData - add default book");
            } else {
                for (MoneyBook book : list) {
                    if (book.getIsSystem() != 0) {//系统默认
                        // Because the list is sorted by OrderNum and the loop breaks here, the
                        // system book with the lowest OrderNum wins; if no book is a system book,
                        // defaultBookId keeps its old value.
                        MoneyBookDefaults.defaultBookId = book.getId();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
