/*
 * Reads and writes MoneyRecord rows through greenDAO for a bookkeeping app, from one lazily
 * created shared instance. Most queries are scoped to the book that MoneyBookDefaults reports as
 * selected, and that book is read each time a query runs. Three methods return Observables that
 * query only when subscribed. Others build raw SQL to sum or count money by type, day or month.
 * The search helpers return Items lists that begin with a text header. Two one-off repair routines
 * rewrite stored rows: one merges each type-2 record with its type-3 partner into a single type-8
 * record, and one gives records that lack a book the system book.
 */
package com.android.yzd.habit.greendao.utils;

import android.database.Cursor;
import android.text.TextUtils;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyStatisticBean;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.MoneyRecordDao;

import app.money.MoneyBookDefaults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.greendao.query.WhereCondition;

import app.util.LogUtils;

import app.util2.FormatUtils;

import me.drakeet.multitype.Items;

public class MoneyRecordDBUtils {
    /**
     * Created on the first getInstants call and cleared by onDestory, which makes the next
     * getInstants build a new instance.
     */
    private static MoneyRecordDBUtils INSTANTS;
    private String TAG = "MoneyRecordDBUtils";
    /**
     * Any query that adds RecordType.in(validRecordTypes) sees only these four types, so records
     * still of type 2 or 3 never appear in those results.
     */
    Object[] validRecordTypes = {0, 1, 8, 18};

    /**
     * 单例模式
     *
     * @return 数据库初始化工具类
     */
    public static MoneyRecordDBUtils getInstants() {
        // There is no locking, so the first calls must not race if exactly one instance is
        // required.
        if (null == INSTANTS) INSTANTS = new MoneyRecordDBUtils();
        return INSTANTS;
    }

    private MoneyRecordDBUtils() {
        LogUtils.logDebug(TAG,"init "+TAG);
    }

    /**
     * 查询所有记录
     */
    public Observable<List<MoneyRecord>> getAllMoneyRecord() {
        // Observable.create defers the query, so each subscription runs it again and reads the
        // selected book at subscribe time, not when this method is called. The subscriber receives
        // one list and then completion.
        return Observable.create(new ObservableOnSubscribe<List<MoneyRecord>>() { // 创建事件源
            @Override
            public void subscribe(ObservableEmitter<List<MoneyRecord>> emitter) throws Exception {
                //做一些耗时操作,如数据库查询等;
                List<MoneyRecord> recordList = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).list();
                //发送查询结果
                emitter.onNext(recordList);
                emitter.onComplete();
            }
        });
    }

    /**
     * 查询所有记录
     */
    public List<MoneyRecord> getAllMoneyRecords() {
        // Unlike getAllMoneyRecord, this returns every row in every book and of every record type,
        // synchronously.
        return  getMoneyRecordDao().queryBuilder().list();
    }

    /**
     * 删除指定账本的所有记录
     */
    public void delAllMoneyRecordByBookid(long bookId) {
        // All record types of the book are removed, not only validRecordTypes. The rows are loaded
        // first so deleteInTx can remove them as entities in one transaction.
        List<MoneyRecord> recordList = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.BookId.eq(bookId)).build().list();
        getMoneyRecordDao().deleteInTx(recordList);
    }

    /**
     * 删除记录
     */
    public void delete(MoneyRecord record) {
        getMoneyRecordDao().delete(record);
    }

    /**
     * 查询记录总数
     */
    public long queryAllRecordCount() {
        // Counts rows across all books and types.
        return  getMoneyRecordDao().queryBuilder().count();
    }

    /**
     * Returns the row id that greenDAO reports for the stored record, whether it was inserted or
     * replaced.
     */
    public long insertOrReplace(MoneyRecord record) {
        return  getMoneyRecordDao().insertOrReplace(record);
    }
    public void insertOrReplaceInTx(List<MoneyRecord> records) {
        getMoneyRecordDao().insertOrReplaceInTx(records);
    }


    /**
     * Scans every row in every book and deletes each type-2 and type-3 record. For each type-2
     * record it inserts one new type-8 record built by fixMoneyRecordData. Any exception is
     * printed and swallowed, so callers get no signal that it failed.
     */
    public void firstFixMoneyRecordData() {
        LogUtils.logDebug(TAG, "firstFixMoneyRecordData");
        try {
            //将转出/转入两条记录合并为一条转账记录
            List<MoneyRecord> moneyRecords = getMoneyRecordDao().queryBuilder().build().list();
            List<Long> delIdList = new ArrayList<>();
            List<MoneyRecord> addList = new ArrayList<>();
            // fixMoneyRecordData only fills delIdList and addList. The deletes and inserts below
            // are what change the table.
            fixMoneyRecordData(moneyRecords, delIdList, addList);
            //操作数据表
            getMoneyRecordDao().deleteByKeyInTx(delIdList);
            getMoneyRecordDao().insertInTx(addList);
            LogUtils.logDebug(TAG, "firstFixMoneyRecordData moneyRecords=" + moneyRecords.size() + ",delIdList=" + delIdList.size() + ",addList=" + addList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修复记账数据
     * @param moneyRecords 全部记录
     * @param delIdList 需要删除的记录id
     * @param addList 需要新增的记录
     * @return 需要操作的记录
     */
    public List<MoneyRecord> fixMoneyRecordData(List<MoneyRecord> moneyRecords, List<Long> delIdList, List<MoneyRecord> addList) {
        // Holds the records being replaced, returned so callers can see what changed. The two
        // output lists are appended to and are never cleared here.
        List<MoneyRecord> optMoneyRecords = new ArrayList<>();//需要操作的数据列表
        if (moneyRecords != null) {
            for (MoneyRecord moneyRecord : moneyRecords) {
                // A type-2 record becomes one type-8 record with the same money, book, date, year,
                // month and day. It is the out side: its AccountId is stored as OutAccountId, and
                // the partner's AccountId as InAccountId. For example, a type-2 record on account
                // "7" and its type-3 partner on account "9" are both deleted, and one type-8
                // record with out "7" and in "9" is added.
                if (moneyRecord.getRecordType() == 2) {
                    delIdList.add(moneyRecord.getId());
                    optMoneyRecords.add(moneyRecord);
                    //查找对应的另一条记录
                    MoneyRecord rmdRecord = this.findAnotherTransMoneyRecord(moneyRecord);
                    // The partner is found by a database query in findAnotherTransMoneyRecord, not
                    // by searching moneyRecords, so it can match a row anywhere in the table with
                    // the same money, date and book.
                    MoneyRecord mRecord = new MoneyRecord();
                    mRecord.setMoneyTypeId(MoneyTypeDBUtils.getInstants().getExchangeAccountMoneyType(8).getId());//设置字段
                    mRecord.setMoney(moneyRecord.getMoney());
                    mRecord.setBookId(moneyRecord.getBookId());
                    mRecord.setDate(moneyRecord.getDate());
                    mRecord.setYear(moneyRecord.getYear());
                    mRecord.setMonth(moneyRecord.getMonth());
                    mRecord.setDay(moneyRecord.getDay());
                    // The partner's remark is used only when this record's remark is empty and a
                    // partner exists. Otherwise this record's remark, possibly empty, is kept.
                    mRecord.setRemark(TextUtils.isEmpty(moneyRecord.getRemark()) && rmdRecord != null ? rmdRecord.getRemark() : moneyRecord.getRemark());
                    mRecord.setRecordType(8);//设置字段
                    mRecord.setOutAccountId(String.valueOf(moneyRecord.getAccountId()));//设置字段
                    // With no partner found, the merged record has a null InAccountId.
                    mRecord.setInAccountId(rmdRecord == null ? null : String.valueOf(rmdRecord.getAccountId()));//设置字段
                    addList.add(mRecord);
                } else if (moneyRecord.getRecordType() == 3) {
                    delIdList.add(moneyRecord.getId());
                    optMoneyRecords.add(moneyRecord);
                }
            }
        }
        return optMoneyRecords;
    }

    public MoneyRecord findAnotherTransMoneyRecord(MoneyRecord moneyRecord) {
        // Returns null for a null input or for any type other than 2 or 3.
        if (moneyRecord != null && (moneyRecord.getRecordType() == 2 || moneyRecord.getRecordType() == 3)) {
            // Looks for the opposite half: 2 maps to 3 and 3 maps to 2.
            int recordType = moneyRecord.getRecordType() == 2 ? 3 : 2;
            // A partner must match money, date and book exactly. All matches share the same date,
            // so ordering by date does not decide which of several matches comes first.
            List<MoneyRecord> mRecords = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.RecordType.eq(recordType), MoneyRecordDao.Properties.Money.eq(moneyRecord.getMoney()), MoneyRecordDao.Properties.Date.eq(moneyRecord.getDate()), MoneyRecordDao.Properties.BookId.eq(moneyRecord.getBookId())).orderDesc(MoneyRecordDao.Properties.Date).list();
            // Only the first match is returned, so two records with the same money, date and book
            // can both pick the same partner.
            if (mRecords.size() > 0) {
                return mRecords.get(0);
            }
        }
        return null;
    }

    /**
     * 首次修复bookid
     */
    public void firstFixBookId() {
        //修复没有bookId的项目
        List<MoneyRecord> moneyRecords = getMoneyRecordDao().queryBuilder().build().list();
        // Records whose bookId is null or 0 are given the system book's id.
        if (moneyRecords != null) {
            boolean exc = false;
            for (MoneyRecord moneyRecord : moneyRecords) {
                if (moneyRecord.bookId == null || moneyRecord.getBookId() == 0) {
                    exc = true;
                    moneyRecord.setBookId(MoneyBookDefaults.getSystemBook().getIdNotNull());
                }
            }
            // The whole list is written back, changed rows and unchanged ones alike, but only if
            // at least one row needed a book.
            if (exc) {
                getMoneyRecordDao().insertOrReplaceInTx(moneyRecords);
            }
        }

    }

    /**
     * 根据记录id查询
     *
     * @param recordId 记录id
     * @return 具体记录
     */
    public MoneyRecord getRecordById(Long recordId) {
        // Id is the key, so the result is at most one record. unique() gives null when no row
        // matches.
        return  getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Id.eq(recordId)).unique();
    }

    /**
     * 根据导入id查询
     *
     * @param recordId 导入记录id
     * @return 具体记录
     */
    public List<MoneyRecord> geMoneyRecordByImportId(String recordId) {
        // Matches the import id across all books and record types.
        return  getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.ImportRecordId.eq(recordId)).build().list();
    }

    /**
     * 根据记录id删除
     */
    public void deleteMoneyRecordById(Long moneyRecordId) {
        // Deletes by primary key. No other table is touched here.
        getMoneyRecordDao().deleteByKey(moneyRecordId);
    }

    /**
     * 根据分类id查询记录
     *
     * @param moneyTypeId 分类id
     * @return 具体记录
     */
    public List<MoneyRecord> getRecordByMoneyTypeId(Long moneyTypeId) {
        // Uses the book selected at call time. The overload below takes the book explicitly.
        return getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.MoneyTypeId.eq(moneyTypeId)
                , MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull())
                , MoneyRecordDao.Properties.RecordType.in(validRecordTypes)

        ).list();
    }

    /**
     * 根据分类id查询记录
     *
     * @param moneyTypeId 分类id
     * @return 具体记录
     */
    public List<MoneyRecord> getRecordByMoneyTypeId(Long moneyTypeId,long bookId) {
        return getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.MoneyTypeId.eq(moneyTypeId)
                , MoneyRecordDao.Properties.BookId.eq(bookId)
                , MoneyRecordDao.Properties.RecordType.in(validRecordTypes)

        ).list();
    }

    /**
     * 根据分类id查询记录数
     *
     * @param moneyTypeId 分类id
     * @param bookId 账本id
     * @return 记录数
     */
    public long getRecordCountByMoneyTypeId(Long moneyTypeId, long bookId) {
        // Same filter as getRecordByMoneyTypeId(Long, long), but returns only the row count.
        return getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.MoneyTypeId.eq(moneyTypeId)
                , MoneyRecordDao.Properties.BookId.eq(bookId)
                , MoneyRecordDao.Properties.RecordType.in(validRecordTypes)
        ).count();
    }

    /**
     * 查询与账户相关的记录，按时间倒序
     *
     * @param accoutId 账户id
     */
    public Observable<List<MoneyRecord>> queryRecorderRx(Long accoutId) {
        // The query runs on subscribe. It selects records of the valid types whose AccountId,
        // InAccountId or OutAccountId equals accoutId, newest date first. Unlike most queries
        // here, it is not limited to the selected book.
        return Observable.create(new ObservableOnSubscribe<List<MoneyRecord>>() { // 创建事件源
            @Override
            public void subscribe(ObservableEmitter<List<MoneyRecord>> emitter) throws Exception {
                //查询类型按照时间排序
                List<MoneyRecord> recordList = getMoneyRecordDao().queryBuilder()
                        .where(MoneyRecordDao.Properties.RecordType.in(validRecordTypes))
                        .whereOr(MoneyRecordDao.Properties.AccountId.eq(accoutId), MoneyRecordDao.Properties.InAccountId.eq(accoutId), MoneyRecordDao.Properties.OutAccountId.eq(accoutId))
                        .orderDesc(MoneyRecordDao.Properties.Date).list();
                if (recordList != null && recordList.size() > 0) {
                    for (MoneyRecord moneyRecord : recordList) {
                        // Fills in the linked account only for records that have an AccountId and
                        // no account object yet. The lookup goes through MoneyAccountDBUtils once
                        // per such record.
                        if (!TextUtils.isEmpty(moneyRecord.getAccountId()) && moneyRecord.getMoneyAccount() == null) {
                            moneyRecord.setMoneyAccount(MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getAccountId()));
                        }
                    }
                }
                //发送查询结果
                emitter.onNext(recordList);
                emitter.onComplete();
            }
        });
    }

    /**
     * 删除指定分类下所有记录
     *
     * @param moneyTypeId 分类id
     */
    public void deleteAllRecrodByMoneyTypeId(Long moneyTypeId) {
        // Deletes across all books and record types. The delete runs in SQL without detaching
        // entities, so records already loaded into the greenDAO session can still be handed out
        // after this call.
        getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.MoneyTypeId.eq(moneyTypeId)).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 数据库根据字段排列查询的结果计算方法
     */
    public int getTotalMoney(int recordType, String startTime, String endTime) {
        String totalMoney = "totalMoney";
        StringBuilder sBuilder = new StringBuilder();
        // The five placeholders are bound in order: record type, selected book id, 1, start and
        // end. RecordType = ? together with RecordType <= 1 means only recordType 0 or 1 can
        // match; for example recordType 8 yields no rows, and the method returns 0. The date
        // bounds are inclusive string comparisons, so startTime and endTime must use the same
        // format as the stored Date column.
        sBuilder.append("select sum(")
                .append(MoneyRecordDao.Properties.Money.columnName)
                .append(") as ")
                .append(totalMoney)
                .append(" from MONEY_RECORD")
                .append(" where ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.BookId.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" <= ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append(">=?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append("<=? ");
        Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                sBuilder.toString(),
                new String[]{String.valueOf(recordType), String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull()), String.valueOf(1), startTime, endTime});
        // The query has no GROUP BY, so it returns a single aggregate row. The loop keeps the last
        // value read, and the result stays 0 if no row is read.
        int mTotalMoney = 0;
        while (cursor.moveToNext()) {
            mTotalMoney = cursor.getInt(0);
        }
        cursor.close();
        return mTotalMoney;
    }

    /**
     * 按分类id统计时间范围内的金额
     */
    public int getTotalMoney(Long moneyTypeId, String startTime, String endTime) {
        String totalMoney = "totalMoney";
        StringBuilder sBuilder = new StringBuilder();
        // Sums every record of one money type whose RecordType is at most 1, in the selected book
        // and the inclusive date range. Records of type 0 and 1 are added together.
        sBuilder.append("select sum(")
                .append(MoneyRecordDao.Properties.Money.columnName)
                .append(") as ")
                .append(totalMoney)
                .append(" from MONEY_RECORD")
                .append(" where ")
                .append(MoneyRecordDao.Properties.MoneyTypeId.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.BookId.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" <= ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append(">=?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append("<=? ")
                .append(" order by ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append(" desc");
        // The bind order must follow the placeholders: type id, book id, 1, start, end.
        Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                sBuilder.toString(),
                new String[]{String.valueOf(moneyTypeId), String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull()), String.valueOf(1), startTime, endTime});
        int mTotalMoney = 0;
        while (cursor.moveToNext()) {
            mTotalMoney = cursor.getInt(0);
        }
        cursor.close();
        return mTotalMoney;
    }

    /**
     * 数据库根据字段排列查询的结果计算方法
     */
    public long getRecordCount(int recordType, String startTime, String endTime) {
        StringBuilder sBuilder = new StringBuilder();
        // Same filters as getTotalMoney(int, …), but counts rows. count(*) always returns one row,
        // so the result is 0 when nothing matches.
        sBuilder.append("select count (*)")
                .append(" from MONEY_RECORD")
                .append(" where ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.BookId.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" <= ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append(">=?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append("<=? ");
        Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                sBuilder.toString(),
                new String[]{String.valueOf(recordType), String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull()), String.valueOf(1), startTime, endTime});
        long mTotalMoney = 0;
        while (cursor.moveToNext()) {
            mTotalMoney = cursor.getLong(0);
        }
        cursor.close();
        return mTotalMoney;
    }

    /**
     * 统计账本中指定类型记录的总金额
     *
     * @param bookId 账本id
     * @param recordType 记录类型
     * @return 总金额
     */
    public int getMoneyBookTotalInOrOut(long bookId, int recordType) {
        // Unlike the other sums, this one uses the bookId passed in, applies no date range and no
        // RecordType <= 1 limit, and matches recordType exactly.
        StringBuilder sBuilder = new StringBuilder();
        String totalMoney = "totalMoney";
        sBuilder.append("select sum(")
                .append(MoneyRecordDao.Properties.Money.columnName)
                .append(") as ")
                .append(totalMoney)
                .append(" from MONEY_RECORD")
                .append(" where ")
                .append(MoneyRecordDao.Properties.BookId.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" = ?");
        Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                sBuilder.toString(),
                new String[]{String.valueOf(bookId), String.valueOf(recordType)});
        int totalMoneys = 0;
        while (cursor.moveToNext()) {
            totalMoneys = cursor.getInt(0);
        }
        cursor.close();
        return totalMoneys;
    }

    /**
     * 查询一级分类及其二级分类在时间范围内的记录
     *
     * @param moneyTypeId 一级分类id
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public Observable<List<MoneyRecord>> getFirstAndSubWeekMoneyDetailRecorder(long moneyTypeId, String startTime, String endTime) {
        return Observable.create(new ObservableOnSubscribe<List<MoneyRecord>>() { // 创建事件源
            @Override
            public void subscribe(ObservableEmitter<List<MoneyRecord>> emitter) throws Exception {
                // The parent type's own records are queried as well as those of its children. A
                // placeholder MoneyType holding only the parent id is inserted at index 0, so the
                // parent's records come first.
                List<MoneyType> mMoneyTypes = MoneyTypeDBUtils.getInstants().getMoneyTypesByFatherId(moneyTypeId);
                //新添加的一级别分类
                if (mMoneyTypes == null && mMoneyTypes.size() == 0) {
                    mMoneyTypes = new ArrayList<MoneyType>();
                }
                //确保也会查找到一级分类的属性
                MoneyType mMoneyType = new MoneyType();
                mMoneyType.setId(moneyTypeId);
                mMoneyTypes.add(0, mMoneyType);
                //进行查询
                List<MoneyRecord> recordList = new ArrayList<>();
                for (MoneyType mmType : mMoneyTypes) {
                    List<WhereCondition> conditionList = new ArrayList<>();
                    conditionList.add(MoneyRecordDao.Properties.BookId.eq(Long.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull())));
                    conditionList.add(MoneyRecordDao.Properties.RecordType.in(validRecordTypes));
                    // The date range is applied only when both bounds are non-empty; otherwise all
                    // dates in the selected book are returned.
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        conditionList.add(MoneyRecordDao.Properties.Date.ge(startTime));
                        conditionList.add(MoneyRecordDao.Properties.Date.le(endTime));
                    }
                    WhereCondition[] conditions = new WhereCondition[conditionList.size()];
                    conditionList.toArray(conditions);
                    // One query runs per type, and each batch is sorted newest first. The combined
                    // list is therefore ordered by type first, and only within each type by date.
                    recordList.addAll(getMoneyRecordDao().queryBuilder()
                            .where(MoneyRecordDao.Properties.MoneyTypeId.eq(mmType.getId()), conditions)
                            .orderDesc(MoneyRecordDao.Properties.Date).build().list());
                }
                //发送查询结果
                emitter.onNext(recordList);
                emitter.onComplete();
            }
        });
    }

    /**
     * 查询月份分类
     *
     * @param recordType 记录类型
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 按月份分组的统计
     */
    public List<MoneyStatisticBean> getFirstAndSubMonthMoneyStatistics(int recordType, String startTime, String endTime) {
        List<MoneyStatisticBean> source = new ArrayList<MoneyStatisticBean>();
        StringBuilder sBuilder = new StringBuilder();
        String totalMoney = "totalMoney";
        // Groups by the Month column alone, so rows of the same month number in different years
        // inside the range are summed into one bean. The month number is stored in bean.day. No
        // ORDER BY is given, so the row order is left to SQLite.
        sBuilder.append("select sum(")
                .append(MoneyRecordDao.Properties.Money.columnName)
                .append(") as ")
                .append(totalMoney)
                .append(" ,")
                .append(MoneyRecordDao.Properties.Month.columnName)
                .append(" from MONEY_RECORD")
                .append(" where ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.BookId.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" <= ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append(">=?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append("<=? ")
                .append(" group by ")
                .append(MoneyRecordDao.Properties.Month.columnName);
        Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                sBuilder.toString(),
                new String[]{String.valueOf(recordType), String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull()), String.valueOf(1), startTime, endTime});
        while (cursor.moveToNext()) {
            MoneyStatisticBean bean = new MoneyStatisticBean();
            bean.money = cursor.getInt(0);
            bean.day = cursor.getInt(1);
            source.add(bean);
        }
        cursor.close();
        return source;
    }

    /**
     * Sums money per Day column for one record type in the selected book and date range. Grouping
     * is by day number only, so the 5th of two different months in the range becomes one bean. As
     * with the other sums, only recordType 0 or 1 can match.
     */
    public List<MoneyStatisticBean> getDayMoneyStatistics(int recordType, String startTime, String endTime) {
        List<MoneyStatisticBean> source = new ArrayList<MoneyStatisticBean>();
        StringBuilder sBuilder = new StringBuilder();
        String totalMoney = "totalMoney";
        sBuilder.append("select sum(")
                .append(MoneyRecordDao.Properties.Money.columnName)
                .append(") as ")
                .append(totalMoney)
                .append(" ,")
                .append(MoneyRecordDao.Properties.Day.columnName)
                .append(" from MONEY_RECORD")
                .append(" where ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.BookId.columnName)
                .append(" = ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.RecordType.columnName)
                .append(" <= ?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append(">=?")
                .append(" and ")
                .append(MoneyRecordDao.Properties.Date.columnName)
                .append("<=? ")
                .append(" group by ")
                .append(MoneyRecordDao.Properties.Day.columnName);
        Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                sBuilder.toString(),
                new String[]{String.valueOf(recordType), String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull()), String.valueOf(1), startTime, endTime});
        while (cursor.moveToNext()) {
            MoneyStatisticBean bean = new MoneyStatisticBean();
            bean.money = cursor.getInt(0);
            bean.day = cursor.getInt(1);
            source.add(bean);
        }
        cursor.close();
        return source;
    }

    public List<MoneyStatisticBean> getFiestAndSubDayMoneyDetailStatistics(long moneyTypeId, String startTime, String endTime) {
        // Queries the parent type and each child type separately, then merges the results by day,
        // as the month variant below does by month.
        List<MoneyType> mMoneyTypes = MoneyTypeDBUtils.getInstants().getMoneyTypesByFatherId(moneyTypeId);
        //新添加的一级别分类
        if (mMoneyTypes == null && mMoneyTypes.size() == 0) {
            mMoneyTypes = new ArrayList<MoneyType>();
        }
        //确保也会查找到一级分类的属性
        MoneyType mMoneyType = new MoneyType();
        mMoneyType.setId(moneyTypeId);
        // The parent placeholder is appended at the end here. Order does not matter, because the
        // merge below adds amounts regardless of order.
        mMoneyTypes.add(mMoneyType);
        //进行查询
        List<MoneyStatisticBean> source = new ArrayList<MoneyStatisticBean>();
        for (MoneyType mmType : mMoneyTypes) {
            StringBuilder sBuilder = new StringBuilder();
            String totalMoney = "totalMoney";
            sBuilder.append("select sum(")
                    .append(MoneyRecordDao.Properties.Money.columnName)
                    .append(") as ")
                    .append(totalMoney)
                    .append(" ,")
                    .append(MoneyRecordDao.Properties.Day.columnName)
                    .append(" from MONEY_RECORD")
                    .append(" where ")
                    .append(MoneyRecordDao.Properties.MoneyTypeId.columnName)
                    .append(" = ?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.BookId.columnName)
                    .append(" = ?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.RecordType.columnName)
                    .append(" <= ?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.Date.columnName)
                    .append(">=?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.Date.columnName)
                    .append("<=? ")
                    .append(" group by ")
                    .append(MoneyRecordDao.Properties.Day.columnName);
            // Each type gets its own cursor, which is closed before the next type is queried.
            Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                    sBuilder.toString(),
                    new String[]{String.valueOf(mmType.getId()), String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull()), String.valueOf(1), startTime, endTime});
            while (cursor.moveToNext()) {
                MoneyStatisticBean bean = new MoneyStatisticBean();
                bean.money = cursor.getInt(0);
                bean.day = cursor.getInt(1);
                source.add(bean);
            }
            cursor.close();
        }

        // Merges rows that share a day number by adding money into the first bean seen for that
        // day. For example, the parent with day 5 money 300 and a child with day 5 money 200 give
        // one bean, day 5 money 500. The source beans are reused, so the first one for each day is
        // the one modified.
        List<MoneyStatisticBean> target = new ArrayList<MoneyStatisticBean>();
        for (MoneyStatisticBean mStatisticBeanSource : source) {
            boolean ff = false;
            for (MoneyStatisticBean mStatisticBeanTarget : target) {
                if (mStatisticBeanTarget.day == mStatisticBeanSource.day) {
                    mStatisticBeanTarget.money += mStatisticBeanSource.money;
                    ff = true;
                }
            }
            if (!ff) {
                target.add(mStatisticBeanSource);
            }
        }
        return target;
    }
    /**
     * 查询月份分类 和分类二级的详细统计
     *
     * @param moneyTypeId 一级分类id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 按月份合并的统计
     */
    public List<MoneyStatisticBean> getFirstAndSubMonthMoneyDetailStatistics(long moneyTypeId, String startTime, String endTime) {

        // Works like getFiestAndSubDayMoneyDetailStatistics, but groups by the Month column. The
        // month number is stored in bean.day, so the merge below joins equal months.
        List<MoneyType> mMoneyTypes = MoneyTypeDBUtils.getInstants().getMoneyTypesByFatherId(moneyTypeId);
        //新添加的一级别分类
        if (mMoneyTypes == null && mMoneyTypes.size() == 0) {
            mMoneyTypes = new ArrayList<MoneyType>();
        }
        //确保也会查找到一级分类的属性
        MoneyType mMoneyType = new MoneyType();
        mMoneyType.setId(moneyTypeId);
        mMoneyTypes.add(mMoneyType);
        //进行查询
        List<MoneyStatisticBean> source = new ArrayList<MoneyStatisticBean>();
        for (MoneyType mmType : mMoneyTypes) {
            StringBuilder sBuilder = new StringBuilder();
            String totalMoney = "totalMoney";
            sBuilder.append("select sum(")
                    .append(MoneyRecordDao.Properties.Money.columnName)
                    .append(") as ")
                    .append(totalMoney)
                    .append(" ,")
                    .append(MoneyRecordDao.Properties.Month.columnName)
                    .append(" from MONEY_RECORD")
                    .append(" where ")
                    .append(MoneyRecordDao.Properties.MoneyTypeId.columnName)
                    .append(" = ?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.BookId.columnName)
                    .append(" = ?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.RecordType.columnName)
                    .append(" <= ?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.Date.columnName)
                    .append(">=?")
                    .append(" and ")
                    .append(MoneyRecordDao.Properties.Date.columnName)
                    .append("<=? ")
                    .append(" group by ")
                    .append(MoneyRecordDao.Properties.Month.columnName);
            Cursor cursor = getMoneyRecordDao().getDatabase().rawQuery(
                    sBuilder.toString(),
                    new String[]{String.valueOf(mmType.getId()), String.valueOf(MoneyBookDefaults.getSelectedBook().getIdNotNull()), String.valueOf(1), startTime, endTime});
            while (cursor.moveToNext()) {
                MoneyStatisticBean bean = new MoneyStatisticBean();
                bean.money = cursor.getInt(0);
                bean.day = cursor.getInt(1);
                source.add(bean);
            }
            cursor.close();
        }

        // Adds together amounts that share a month number coming from different types. Each bean's
        // day field holds the month here.
        List<MoneyStatisticBean> target = new ArrayList<MoneyStatisticBean>();
        for (MoneyStatisticBean mStatisticBeanSource : source) {
            boolean ff = false;
            for (MoneyStatisticBean mStatisticBeanTarget : target) {
                if (mStatisticBeanTarget.day == mStatisticBeanSource.day) {
                    mStatisticBeanTarget.money += mStatisticBeanSource.money;
                    ff = true;
                }
            }
            if (!ff) {
                target.add(mStatisticBeanSource);
            }
        }
        return target;
    }

    /**
     * 将图片地址列表拼接为逗号分隔的字符串
     */
    public String getImgUrls(List<String> mImgUrls) {
        // Joins with commas and no trailing comma; for example ["a","b"] becomes "a,b". A null or
        // empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (mImgUrls != null) {
            for (String mByte : mImgUrls) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(mByte);
            }
        }
        return builder.toString();
    }

    /**
     * 获取图片
     */
    public List<String> getImgUrls(String mImgUrls) {
        List<String> imgUrls = new ArrayList<String>();
        // Reverses getImgUrls(List) by splitting on commas. String.split drops trailing empty
        // parts, so "a," gives ["a"], while "a,,b" keeps an empty middle entry. A null or empty
        // string gives an empty list.
        if (mImgUrls != null && mImgUrls.length() > 0) {
            String[] result = mImgUrls.split(",");
            for (String string : result) {
                imgUrls.add(string);
            }
        }
        return imgUrls;
    }

    /**
     * 返回最新记录对应的日期
     */
    public Date getMaxDate() {
        // Looks at every book and type. Returns the latest record's own date (its week start could
        // fall in the month before), or null when the table is empty.
        List<MoneyRecord> recordList = getMoneyRecordDao().queryBuilder().orderDesc(MoneyRecordDao.Properties.Date).offset(0).limit(1)
                .list();
        if (recordList != null && recordList.size() > 0) {
            Date weekDate = FormatUtils.parseDate(recordList.get(0).getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(weekDate);
            return weekDate;
        }
        return null;
    }

    /**
     * 返回最早记录对应的日期
     */
    public Date getMinDate() {
        // Looks at every book and type. The result is the start of the week containing the
        // earliest record, so it can fall before that record's own date. Returns null when the
        // table is empty.
        List<MoneyRecord> recordList = getMoneyRecordDao().queryBuilder().orderAsc(MoneyRecordDao.Properties.Date).offset(0).limit(1)
                .list();
        if (recordList != null && recordList.size() > 0) {
            Date weekDate = FormatUtils.getWeekStart(FormatUtils.parseDate(recordList.get(0).getDate()));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(weekDate);
            return weekDate;
        }
        return null;
    }


    /**
     * 查询时间范围内的记录
     */
    public Observable<List<MoneyRecord>> getMonthMoneyRecord(String minDate, String maxDate) {
        LogUtils.logDebug(TAG, "getMonthMoneyRecord::" + minDate + "-" + maxDate);
        // The query runs on subscribe and reads the selected book at that moment. minDate and
        // maxDate are inclusive bounds compared against the Date column, and results come newest
        // first.
        return Observable.create(new ObservableOnSubscribe<List<MoneyRecord>>() { // 创建事件源
            @Override
            public void subscribe(ObservableEmitter<List<MoneyRecord>> emitter) throws Exception {
                //做一些耗时操作,如数据库查询等;
                List<MoneyRecord> optList = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Date.ge(minDate), MoneyRecordDao.Properties.Date.le(maxDate), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).list();
                getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Date.ge(minDate), MoneyRecordDao.Properties.Date.le(maxDate), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).list();
                //发送查询结果
                emitter.onNext(optList);
                emitter.onComplete();
            }
        });
    }

    /**
     * 按分类名称模糊查询记录
     */
    public Items likeContent(String str) {
        //查找对应的分类精类型
        Items recordList = new Items();
        // Finds money types whose name matches str, then collects the selected book's valid-type
        // records for each type, grouped by type and newest first within each group.
        List<MoneyType> optList = MoneyTypeDBUtils.getInstants().getMoneyTypeLikeName(str);
        if (optList != null && optList.size() > 0) {
            for (MoneyType moneyType : optList) {
                List<MoneyRecord> list = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.MoneyTypeId.eq(moneyType.getId()), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).build().list();
                if (list != null && list.size() > 0) {
                    recordList.addAll(list);
                }
            }
            // The header is added only when records were found. Its count is taken before the
            // header goes in, so it counts records only, and it sits at index 0 ahead of the
            // MoneyRecord items.
            if (recordList.size() > 0) recordList.add(0, "分类为" + str + "的记录，共" + recordList.size() + "条");
        }
        return recordList;
    }

    /**
     * 模糊查询备注
     */
    public Items likeRemark(String remark) {
        Items recordList = new Items();
        // The remark is wrapped in % for a SQL LIKE, so any % or _ inside remark also acts as a
        // wildcard.
        List<MoneyRecord> list = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Remark.like("%" + remark + "%"), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).build().list();
        if (list != null && list.size() > 0) {
            recordList.add("备注包含" + remark + "的记录，共" + list.size() + "条");
            recordList.addAll(list);
        }
        return recordList;
    }

    /**
     * 按日期数字查询记录，支持 yyyyMMdd、yyyyMM、yyyy 三种格式
     */
    public Items likeNumber(int number, int knd) {
        //判断数字类型
        Items recordList = new Items();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        List<MoneyRecord> list = null;
        String target = null;
        // Ranges are tried from eight digits down to four, and each upper bound is today's value
        // in that form. Digits are split but not checked as a real month or day; such input simply
        // matches nothing. A number outside all three ranges leaves list null and returns an empty
        // Items.
        if (number >= 20000101 && number <= year * 10000 + month * 100 + day) {
            //符合年月日格式
            int year_ = number / 10000;
            // Eight digits split as first four, middle two and last two; for example 12345678
            // gives 1234, 56 and 78.
            int month_ = number / 100 % 100;
            int day_ = number % 100;
            list = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Year.eq(year_), MoneyRecordDao.Properties.Month.eq(month_), MoneyRecordDao.Properties.Day.eq(day_), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).build().list();
            target = year_ + "年" + month_ + "月" + day_ + "日";//返回显示的结果
        } else if (number >= 200001 && number <= year * 100 + month) {
            //符合年月格式
            int year_ = number / 100;
            // Six digits split as first four and last two; for example 123456 gives 1234 and 56.
            int month_ = number % 100;
            list = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Year.eq(year_), MoneyRecordDao.Properties.Month.eq(month_), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).build().list();
            target = year_ + "年" + month_ + "月";//返回显示的结果
        } else if (number >= 2000 && number <= year) {
            //符合年格式
            target = number + "年";//返回显示的结果
            // A four-digit number is matched directly against the Year column.
            list = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Year.eq(number), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).build().list();
        }
        // The Items list gets the header string followed by the records only when something
        // matched. Otherwise it stays empty.
        if (list != null && list.size() > 0) {
            recordList.add("日期为：" + target + "的记录，共" + list.size() + "条");
            recordList.addAll(list);
        }
        return recordList;
    }



    public Items getMoneyRecordByMoney(int money) {
        Items recordList = new Items();
        // The Money column is compared against money * 100, so the stored value is in hundredths
        // of the amount shown in the header. For example, money 50 matches rows with Money of at
        // least 5000. The comparison includes equal values.
        List<MoneyRecord> list = getMoneyRecordDao().queryBuilder().where(MoneyRecordDao.Properties.Money.ge(money * 100), MoneyRecordDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull()), MoneyRecordDao.Properties.RecordType.in(validRecordTypes)).orderDesc(MoneyRecordDao.Properties.Date).build().list();
        if (list != null && list.size() > 0) {
            recordList.add("收支大于" + money + "元的记录，共" + list.size() + "条");
            recordList.addAll(list);
        }
        return recordList;
    }

    public MoneyRecordDao getMoneyRecordDao(){
       // Fetched from DaoManager's session on every call. This class keeps no DAO reference of its
       // own.
       return DaoManager.getInstance().getSession().getMoneyRecordDao();
    }

    public void onDestory() {
        // Later getInstants calls build a fresh instance. Code still holding the old instance can
        // keep using it, since it keeps no state of its own beyond its fields.
        INSTANTS = null;
    }
}
