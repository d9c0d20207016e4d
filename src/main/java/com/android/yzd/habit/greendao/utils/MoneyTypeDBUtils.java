/*
 * Reads, seeds and repairs money-type rows through the greenDAO MoneyTypeDao that the shared
 * DaoManager session provides. Most queries are scoped by type code and book id, and some use the
 * book currently selected in MoneyBookDefaults. Rows with a FatherTypeId of 0 or less are treated
 * as first-level categories, and rows whose FatherTypeId equals another row's id are its
 * second-level children. The statistics observables chain a type query, a per-type total from
 * MoneyRecordDBUtils and a roll-up of child totals into parents. Shared state is limited to the
 * single instance, which onDestory drops.
 */
package com.android.yzd.habit.greendao.utils;

import android.database.Cursor;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.MoneyTypeDao;

import app.money.MoneyBookDefaults;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import app.util.LogUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Hand-made singleton: getInstants builds the instance on first use and returns the same object
 * until onDestory clears it, after which the next call builds a new one.
 */
public class MoneyTypeDBUtils {

    private String TAG = "MoneyTypeDBUtils";

    /**
     * 初始化收支类型的最低数量
     */
    public static int INIT_MONEY_TYPE_NUM_MIN = 3;

    private static class LazyHolder {
        private static MoneyTypeDBUtils INSTANTS;
    }

    public static MoneyTypeDBUtils getInstants() {
        if (LazyHolder.INSTANTS == null)
            LazyHolder.INSTANTS = new MoneyTypeDBUtils();
        return LazyHolder.INSTANTS;
    }

    /**
     * Drops only the cached instance; the DAO session itself is left open.
     */
    public void onDestory() {
        LazyHolder.INSTANTS = null;
    }

    private MoneyTypeDBUtils() {
        LogUtils.logDebug(TAG, "init " + TAG);
    }

    /**
     * Fetched from the DaoManager session on every call rather than stored, so each query uses
     * whatever session is current at that moment.
     */
    public MoneyTypeDao getMoneyTypeDao() {
        return DaoManager.getInstance().getSession().getMoneyTypeDao();
    }

    /**
     * 收入或支出所有一级分类
     */
    public Observable<List<MoneyType>> getAllFirstMoneyType2(int type, long bookid) {
        //清空缓存
        getMoneyTypeDao().detachAll();
        // detachAll above runs when this method is called, not on subscribe; the query itself runs
        // on subscribe, on the subscribing thread, and emits exactly one list before completing.
        return Observable.create(new ObservableOnSubscribe<List<MoneyType>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MoneyType>> emitter) throws Exception {
                // Using le(0) counts both 0 and negative father ids as top level, matching the
                // isFirstMoneyType split used by the statistics code.
                List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder().where(
                        MoneyTypeDao.Properties.Type.eq(type),
                        MoneyTypeDao.Properties.FatherTypeId.le(0),
                        MoneyTypeDao.Properties.BookId.eq(bookid)
                ).orderAsc(MoneyTypeDao.Properties.OrderNum)
                        .list();
                emitter.onNext(moneyTypes);
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取所有一级分类,并过滤掉某个分类
     */
    public List<MoneyType> getAllFirstMoneyTypeWithoutPersonal(MoneyType personal) {
        // Synchronous variant that excludes the given category itself; personal must be non-null
        // because its type, book and id drive every condition.
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder().where(
                MoneyTypeDao.Properties.Type.eq(personal.getType()),
                MoneyTypeDao.Properties.FatherTypeId.le(0),
                MoneyTypeDao.Properties.BookId.eq(personal.getBookId()),
                MoneyTypeDao.Properties.Id.notEq(personal.getId()))
                .orderAsc(MoneyTypeDao.Properties.OrderNum)
                .list();
        return moneyTypes;
    }

    /**
     * 收入或支出所有类型的消费
     */
    public Observable<List<MoneyType>> getAllMoneyType2(int type, long bookid) {
        //清空缓存
        getMoneyTypeDao().detachAll();
        // Same single-emission pattern as getAllFirstMoneyType2, but without the father filter, so
        // parents and children come back together in OrderNum order.
        return Observable.create(new ObservableOnSubscribe<List<MoneyType>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MoneyType>> emitter) throws Exception {
                List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder().where(
                        MoneyTypeDao.Properties.Type.eq(type),
                        MoneyTypeDao.Properties.BookId.eq(bookid)
                ).orderAsc(MoneyTypeDao.Properties.OrderNum)
                        .list();
                emitter.onNext(moneyTypes);
                emitter.onComplete();
            }
        });
    }

    /**
     * 收入或支出所有类型的消费
     */
    public Observable<List<MoneyType>> getAllMoneyType(int type) {
        //清空缓存
        getMoneyTypeDao().detachAll();
        // The query returns rows of the requested type plus one paired type: 0 pairs with 4 and
        // any other value pairs with 5, which are the imported-record types seeded by
        // initImportRecordMoneyType; the book is always the currently selected book.
        return Observable.create(new ObservableOnSubscribe<List<MoneyType>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MoneyType>> emitter) throws Exception {
                List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder()
                        .whereOr(MoneyTypeDao.Properties.Type.eq(type),  MoneyTypeDao.Properties.Type.eq(type==0?4:5))
                        .where(MoneyTypeDao.Properties.BookId.eq(String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull())))
                        .orderAsc(MoneyTypeDao.Properties.OrderNum)
                        .list();
                emitter.onNext(moneyTypes);
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取所有某一分类,并过滤掉某个分类及其子分类
     */
    public List<MoneyType> getAllMoneyTypeWithoutPersonal(MoneyType personal) {
        // Excludes the given category and its direct children only; deeper descendants are kept,
        // and under SQL comparison rules rows whose FATHER_TYPE_ID is NULL also fail the notEq
        // test.
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder().where(
                MoneyTypeDao.Properties.Type.eq(personal.getType()),
                MoneyTypeDao.Properties.BookId.eq(personal.getBookId()),
                MoneyTypeDao.Properties.Id.notEq(personal.getId()),
                MoneyTypeDao.Properties.FatherTypeId.notEq(personal.getId()))
                .orderAsc(MoneyTypeDao.Properties.OrderNum)
                .list();
        return moneyTypes;
    }

    public void delete(MoneyType moneyType) {
        getMoneyTypeDao().delete(moneyType);
    }

    public void deleteInTx(List<MoneyType> moneyTypes) {
        getMoneyTypeDao().deleteInTx(moneyTypes);
    }

    /**
     * 收入或支出所有类型的消费,并统计一级分类消息数据
     */
    public Observable<List<MoneyType>> getAllMoneyTypeStatistics(int type, String startDate, String endDate) {
        // Parents come from the selected book; flatMap emits each parent followed immediately by
        // its children, so the flattened stream keeps a parent-then-children order.
        Observable<List<MoneyType>> listObservable = getAllFirstMoneyType2(type, MoneyBookDefaults.getSelectedBook().getIdNotNull())
                .flatMap(new Function<List<MoneyType>, ObservableSource<MoneyType>>() {
                    @Override
                    public ObservableSource<MoneyType> apply(List<MoneyType> moneyTypes) throws Exception {
                        List<MoneyType> moneyTypes2 = new ArrayList<>();
                        if (moneyTypes != null) {
                            for (MoneyType moneyType : moneyTypes) {
                                moneyTypes2.add(moneyType);
                                List<MoneyType> moneyTypeList2 = getAllSecondMoneyType2(moneyType.getId());
                                if (moneyTypeList2 != null && moneyTypeList2.size() > 0) {
                                    moneyTypes2.addAll(moneyTypeList2);
                                }
                            }
                        }
                        // An empty or null parent list gives an empty stream, which toList turns
                        // into an empty list downstream.
                        return Observable.fromIterable(moneyTypes2);
                    }
                })
                .map(new Function<MoneyType, MoneyType>() {
                    @Override
                    public MoneyType apply(MoneyType moneyType) throws Exception {
                        // One total query per category, run sequentially inside map, so the cost
                        // grows with parents plus children.
                        moneyType.totalMoney = MoneyRecordDBUtils.getInstants().getTotalMoney(moneyType.getId(), startDate, endDate);
                        LogUtils.logError("getAllMoneyTypeStatistics", "totalMoney：" + moneyType.totalMoney);
                        return moneyType;
                    }
                })
                .toList()
                .map(new Function<List<MoneyType>, List<MoneyType>>() {
                    @Override
                    public List<MoneyType> apply(List<MoneyType> moneyTypeList) throws Exception {
                        //补充二级分类金额到一级分类中
                        for (MoneyType moneyType : moneyTypeList) {
                            // Every row starts with its own total; for a child row these two
                            // values stay equal.
                            moneyType.totalMoneyIncludeSecondTypes = moneyType.totalMoney;
                            moneyType.showBudget = moneyType.getBudget();
                            // Example: a parent with budget 500 and total 100 whose children have
                            // totals 200 and 50 and budgets 300 and 400 gets
                            // totalMoneyIncludeSecondTypes 350 and showBudget max(500, 700) = 700.
                            if (moneyType.isFirstMoneyType()) {
                                int secondTotalBudget = 0;
                                for (MoneyType moneyType2 : moneyTypeList) {
                                    // Requires getFatherTypeId to be non-null on every row, which
                                    // firstFixBookId arranges for stored rows by turning null into
                                    // 0.
                                    if (moneyType2.getFatherTypeId().equals(moneyType.getId())) {
                                        moneyType.totalMoneyIncludeSecondTypes = moneyType.totalMoneyIncludeSecondTypes + moneyType2.totalMoney;
                                        secondTotalBudget = secondTotalBudget + moneyType2.getBudget();
                                    }
                                }
                                moneyType.showBudget = (Math.max(moneyType.getBudget(), secondTotalBudget));
                            }
                        }
                        return moneyTypeList;
                    }
                })
                .toObservable();

        return listObservable;
    }

    public MoneyType getMoneyTypeById(Long id) {
        // Id is matched exactly, so at most the first match is returned; null means no row has
        // that id.
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder()
                .where(MoneyTypeDao.Properties.Id.eq(id))
                .list();
        if (moneyTypes != null && moneyTypes.size() > 0)
            return moneyTypes.get(0);
        return null;
    }

    /**
     * 模糊查找类型
     */
    public List<MoneyType> getMoneyTypeLikeName(String leftName) {
        // The text is wrapped in % on both sides, so it matches anywhere in the title; any % or _
        // inside leftName also acts as a LIKE wildcard. Results come from the selected book across
        // every type code.
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder()
                .where(MoneyTypeDao.Properties.Title.like("%" + leftName + "%"),
                        MoneyTypeDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull())
                )
                .build().list();
        return moneyTypes;
    }

    /**
     * 通过名字查找类型
     */
    public List<MoneyType> getMoneyTypeByNameAndRecord(String name, int type) {
        // Exact title match within one type and the selected book; the list can be empty or hold
        // several rows with the same title.
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder()
                .where(
                        MoneyTypeDao.Properties.Title.eq(name),
                        MoneyTypeDao.Properties.Type.eq(type),
                        MoneyTypeDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull())
                )
                .build().list();
        return moneyTypes;
    }


    public List<MoneyType> getAllSecondMoneyType2(long fatherTypeId) {
        // Direct children of one parent in the selected book, ordered like the parent lists; the
        // statistics chain calls this once per parent.
        return getMoneyTypeDao().queryBuilder()
                .where(
                        MoneyTypeDao.Properties.FatherTypeId.eq(fatherTypeId),
                        MoneyTypeDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull())
                )
                .orderAsc(MoneyTypeDao.Properties.OrderNum)
                .list();
    }

    /**
     * 转账类型
     *
     * @param type 2转出类型类型，3转入，8转账，9还款
     */
    public MoneyType getExchangeAccountMoneyType(int type) {
        // No book condition is applied, so the first row of this type from any book is returned,
        // or null when none exists; initExchangeAccount and initImportRecordMoneyType also call it
        // with codes 4 to 7.
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder()
                .where(MoneyTypeDao.Properties.Type.eq(type))
                .list();

        if (moneyTypes != null && moneyTypes.size() > 0)
            return moneyTypes.get(0);
        return null;
    }

    /**
     * 插入转账类型
     */
    public void initExchangeAccount() {
        // Each built-in type is inserted only when no row of its type code exists yet, so repeated
        // calls do not add duplicates. No book id is set on these rows, unlike the import types.
        try {
            if (getExchangeAccountMoneyType(2) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("account_sub_housefund");
                exchangeAccountMoneyType.setColor("#d9d9e9");
                exchangeAccountMoneyType.setTitle("转出");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(2);
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }

            if (getExchangeAccountMoneyType(3) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("account_sub_rechargeable");
                exchangeAccountMoneyType.setColor("#c8d2d6");
                exchangeAccountMoneyType.setTitle("转入");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(3);
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }

            if (getExchangeAccountMoneyType(8) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("ic_type_transfer");
                exchangeAccountMoneyType.setColor("#f2e9fc");
                exchangeAccountMoneyType.setTitle("转账");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(8);
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }

            if (getExchangeAccountMoneyType(9) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("ic_type_repayment");
                exchangeAccountMoneyType.setColor("#f2e9fc");
                exchangeAccountMoneyType.setTitle("还款");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(9);
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initImportRecordMoneyType() {
        try {
            // The rows are tied to the selected book, but the existence check is not book-scoped,
            // so a row of the same code in any book stops the insert.
            if (getExchangeAccountMoneyType(4) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("ic_money_type_wechat");
                exchangeAccountMoneyType.setColor("#ff67bf74");
                exchangeAccountMoneyType.setTitle("微信的支出");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(4);
                exchangeAccountMoneyType.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }
            if (getExchangeAccountMoneyType(5) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("ic_money_type_wechat");
                exchangeAccountMoneyType.setColor("#eb748b");
                exchangeAccountMoneyType.setTitle("微信的收入");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(5);
                exchangeAccountMoneyType.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }
            if (getExchangeAccountMoneyType(6) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("ic_money_type_ali");
                exchangeAccountMoneyType.setColor("#8cebf0");
                exchangeAccountMoneyType.setTitle("支付宝支出");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(6);
                exchangeAccountMoneyType.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }
            if (getExchangeAccountMoneyType(7) == null) {
                MoneyType exchangeAccountMoneyType = new MoneyType();
                exchangeAccountMoneyType.setIcon("ic_money_type_ali");
                exchangeAccountMoneyType.setColor("#8cebf0");
                exchangeAccountMoneyType.setTitle("支付宝收入");
                exchangeAccountMoneyType.setBudget(0);
                exchangeAccountMoneyType.setOrderNum(0);
                exchangeAccountMoneyType.setType(7);
                exchangeAccountMoneyType.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
                getMoneyTypeDao().insertOrReplace(exchangeAccountMoneyType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first default expense type is inserted on its own so its returned row id can become the
     * father of the meal types, making them its second-level children; the expense list must be
     * non-empty for get(0).
     */
    public void initMoneyType() {
        List<MoneyType> moneyType3 = MoneyBookDefaults.getExpenseTypes(0);
        long fatherType = getMoneyTypeDao().insertOrReplace(moneyType3.get(0));
        getMoneyTypeDao().insertOrReplaceInTx(moneyType3.subList(1, moneyType3.size()));

        List<MoneyType> moneyType1 = MoneyBookDefaults.getIncomeTypes(0);
        getMoneyTypeDao().insertOrReplaceInTx(moneyType1);

        List<MoneyType> moneyType2 = MoneyBookDefaults.getMealTypes(0);
        for (MoneyType moneyType : moneyType2) {
            // Links each meal type to the id returned by the insertOrReplace call above, so this
            // loop must stay after that insert.
            moneyType.setFatherTypeId(fatherType);
        }
        getMoneyTypeDao().insertOrReplaceInTx(moneyType2);
    }

    /**
     * A null icon is replaced with an empty string before saving; the returned value is the row id
     * from insertOrReplace.
     */
    public long insertOrReplace(MoneyType moneyType) {
        //初始化站位图标
        if (moneyType.getIcon() == null)
            moneyType.setIcon("");
        return getMoneyTypeDao().insertOrReplace(moneyType);
    }

    public void insertOrReplaceInTx(List<MoneyType> moneyTypes) {
        getMoneyTypeDao().insertOrReplaceInTx(moneyTypes);
    }

    /**
     * 清空某本账单的所有记录类型
     */
    public void delAllMoneyTypeByBookid(long bookid2Del) {
        // Loads every type of the book first and then deletes them all in one transaction; an
        // empty result makes the delete a no-op.
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder().where(
                MoneyTypeDao.Properties.BookId.eq(bookid2Del)
        ).build().list();
        getMoneyTypeDao().deleteInTx(moneyTypes);
    }

    /**
     * 查找某账单内的所有消费类型
     *
     * @param bookId 某账单ID
     */
    public List<MoneyType> getMoneyTypesByBookId(Long bookId) {
        // Unordered and not limited by type code, so first- and second-level rows of every type
        // are returned together.
        return getMoneyTypeDao().queryBuilder().where(
                MoneyTypeDao.Properties.BookId.eq(bookId)
        ).list();
    }

    /**
     * 通过父分类ID查找
     */
    public List<MoneyType> getMoneyTypesByFatherId(Long fatherId) {
        // Children of one parent, limited to the currently selected book; the overload below takes
        // the book explicitly.
        return getMoneyTypeDao().queryBuilder().where(
                MoneyTypeDao.Properties.FatherTypeId.eq(fatherId),
                MoneyTypeDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull())
        ).list();
    }


    public List<MoneyType> getMoneyTypesByFatherId(Long fatherId, long bookId) {
        return getMoneyTypeDao().queryBuilder().where(
                MoneyTypeDao.Properties.FatherTypeId.eq(fatherId),
                MoneyTypeDao.Properties.BookId.eq(bookId)
        ).list();
    }

    public boolean hasMoneyTypesByFatherId(Long fatherId) {
        // Counts children across all books, so a child in any book makes this true.
        return getMoneyTypeDao().queryBuilder().where(
                MoneyTypeDao.Properties.FatherTypeId.eq(fatherId)
        ).count() > 0;
    }

    /**
     * One-off repair pass: rows with a null or 0 book id are moved to the system book, and null
     * father ids become 0, so that the le(0) top-level queries and the father-id equals checks in
     * the statistics code work.
     */
    public void firstFixBookId() {
        LogUtils.logInfo("initdb ", "firstFixBookId SystemBookid = " + MoneyBookDefaults.getSystemBook().getIdNotNull());
        List<MoneyType> moneyTypes = getMoneyTypeDao().queryBuilder().build().list();
        if (moneyTypes != null) {
            boolean isUpdate = false;
            for (MoneyType moneyType : moneyTypes) {
                if (moneyType.bookId == null || moneyType.bookId == 0) {
                    isUpdate = true;
                    moneyType.setBookId(MoneyBookDefaults.getSystemBook().getIdNotNull());
                }

                if (null == moneyType.getFatherTypeId()) {
                    isUpdate = true;
                    moneyType.setFatherTypeId(0L);
                }

            }
            // Writes back the whole loaded list in one transaction only when at least one row was
            // changed; otherwise nothing is written.
            if (isUpdate) {
                getMoneyTypeDao().insertOrReplaceInTx(moneyTypes);
            }
        }
    }

    /**
     * Label lookup for the codes 1, 0, 8 and 9; every other code gets an empty string.
     */
    public static String getAccountTypeName(int type) {
        if (type == 1) {
            return "收入";
        } else if (type == 0) {
            return "支出";
        } else if (type == 8) {
            return "转账";
        } else if (type == 9) {
            return "还款";
        }
        return "";
    }

    public long getTotalSecondBudgets(long fatherTypeId) {
        Cursor cursor = null;
        // The father id is bound through the ? placeholder, and the sum is not limited to any
        // book. An aggregate query always returns one row, and SUM gives NULL when nothing
        // matches.
        String countQuery = "SELECT SUM(" + MoneyTypeDao.Properties.Budget.columnName + ") FROM MONEY_TYPE WHERE " + MoneyTypeDao.Properties.FatherTypeId.columnName + " = ?";
        cursor = getMoneyTypeDao().getDatabase().rawQuery(countQuery, new String[]{String.valueOf(fatherTypeId)});
        long count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        // The cursor is closed only after the value is read; an exception thrown by rawQuery or
        // getLong would skip this close.
        cursor.close();
        return count;
    }

    public Observable<List<MoneyType>> getMoneyTypeStatistics(int type, String startDate, String endDate) {
        // Starts from getAllMoneyType, so the paired import type (4 or 5) is included together
        // with the requested type, all from the selected book.
        Observable<List<MoneyType>> listObservable = getAllMoneyType(type)
                .flatMap(new Function<List<MoneyType>, ObservableSource<MoneyType>>() {
                    @Override
                    public ObservableSource<MoneyType> apply(List<MoneyType> moneyTypes) throws Exception {
                        return Observable.fromIterable(moneyTypes);
                    }
                })
                .map(new Function<MoneyType, MoneyType>() {
                    @Override
                    public MoneyType apply(MoneyType moneyType) throws Exception {
                        moneyType.totalMoney = MoneyRecordDBUtils.getInstants().getTotalMoney(moneyType.getId(), startDate, endDate);
                        LogUtils.logError("getMoneyTypeStatistics", "totalMoney：" + moneyType.totalMoney);
                        return moneyType;
                    }
                })
                .toList()
                .map(new Function<List<MoneyType>, List<MoneyType>>() {
                    @Override
                    public List<MoneyType> apply(List<MoneyType> moneyTypeList) throws Exception {

                        if (true) {
                            //二级分类金额算到一级分类中，然后过滤掉二级分类，只展示一级分类
                            List<MoneyType> newMoneyTypeList = new ArrayList<>();
                            // Only first-level rows are kept for the result, but they are the same
                            // objects that sit in moneyTypeList, so the roll-up below updates them
                            // in place.
                            for (MoneyType newMoneyType : moneyTypeList) {
                                if (newMoneyType.isFirstMoneyType())
                                    newMoneyTypeList.add(newMoneyType);
                            }
                            // Example: a parent with total 30 and children with totals 70 and 0
                            // ends at 100. A child whose parent is not in the list adds to nothing
                            // and then disappears with the other children.
                            for (MoneyType moneyType : moneyTypeList) {
                                //遍历二级分类，如果有二级分类，则把二级分类金额，归到一级分类上
                                if (moneyType.getFatherTypeId() <= 0)
                                    continue;
                                for (MoneyType moneyType2 : moneyTypeList) {
                                    if (moneyType.getFatherTypeId().equals(moneyType2.getId())) {
                                        //找到二级分类对应的一级分类
                                        moneyType2.totalMoney = moneyType2.totalMoney + moneyType.totalMoney;
                                    }
                                }
                            }
                            //过滤掉二级分类信息
                            return newMoneyTypeList;
                        } else {
                            return moneyTypeList;
                        }
                    }
                })
                .flatMapObservable(new Function<List<MoneyType>, ObservableSource<MoneyType>>() {
                    @Override
                    public ObservableSource<MoneyType> apply(List<MoneyType> moneyTypeList) throws Exception {
                        return Observable.fromIterable(moneyTypeList);
                    }
                })
                .filter(new Predicate<MoneyType>() {
                    @Override
                    public boolean test(MoneyType accountMoneyType) throws Exception {
                        //过滤掉总金额为0的记录
                        return accountMoneyType.totalMoney != 0;
                    }
                })
                .toList()
                .toObservable();
        return listObservable;
    }
}
