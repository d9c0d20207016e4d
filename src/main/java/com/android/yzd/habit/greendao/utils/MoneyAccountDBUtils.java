/*
 * Reads and writes MoneyAccount rows through greenDAO and keeps account balances in step with
 * money records. Most queries scope accounts either to the selected book or to all books, based on
 * a preference flag read through MoneyAccountGroupDBUtils on each call.
 * subTractAccountMoneyByRecord applies or reverses a record's effect on the accounts it names.
 * updateRecordType uses it to undo a record, rewrite it and apply it again when its type flips
 * between 0 and 1. initMoneyAccountData fills null fields on every stored account and saves them
 * back in one transaction.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.MoneyAccountDao;

import app.money.AccountTypes;
import app.money.MoneyBookDefaults;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import app.util2.FormatUtils;

public class MoneyAccountDBUtils {

    /**
     * The DAO is fetched from DaoManager's current session on every call rather than held in a
     * field.
     */
    private MoneyAccountDao getMoneyAccountDao() {
        return DaoManager.getInstance().getSession().getMoneyAccountDao();
    }

    /**
     * Holder idiom: INSTANTS is built when getInstants first touches LazyHolder, and JVM class
     * initialisation runs that only once.
     */
    private static class LazyHolder {
        private static MoneyAccountDBUtils INSTANTS = new MoneyAccountDBUtils();
    }

    public static MoneyAccountDBUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    private MoneyAccountDBUtils() {
    }

    public long insertOrReplace(MoneyAccount moneyAccount) {
        return getMoneyAccountDao().insertOrReplace(moneyAccount);
    }

    /**
     * This ignores the per-book setting and always limits results to the selected book; when
     * excludeArchving is true it also requires Archiving = false, and greenDAO ANDs the two
     * conditions.
     */
    public List<MoneyAccount> getAllAccount(boolean excludeArchving) {
        WhereCondition whereCondition = MoneyAccountDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        WhereCondition whereCondition1 = null;
        if (excludeArchving) {
            whereCondition1 = MoneyAccountDao.Properties.Archiving.eq(false);
        }

            // There are two branches so that where() only ever receives non-null conditions.
            if (whereCondition1 == null) {
                return getMoneyAccountDao()
                        .queryBuilder()
                        .where(whereCondition)
                        .build()
                        .list();
            } else {
                return getMoneyAccountDao()
                        .queryBuilder()
                        .where(whereCondition, whereCondition1)
                        .build()
                        .list();
            }


    }

    /**
     * Both groupType and the archiving state must match exactly; the book scope follows the
     * per-book setting.
     */
    public List<MoneyAccount> getAccountByGroupTypeAndAchivingAutoBySetting(int groupType, boolean achiving) {
        boolean isAccountAloneInBook = MoneyAccountGroupDBUtils.getInstants()
                .getIsAccountAloneInBook();
        WhereCondition whereCondition1 = null;
        if (isAccountAloneInBook) {
            whereCondition1 = MoneyAccountDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        } else {
            // In SQL, BookId <> -999 is not true for a NULL book id, so rows with a null bookId
            // drop out here; initMoneyAccountData fills those ids.
            whereCondition1 = MoneyAccountDao.Properties.BookId.notEq(-999);
        }

        return getMoneyAccountDao().queryBuilder()
                .where(MoneyAccountDao.Properties.GroupType.eq(groupType),
                        MoneyAccountDao.Properties.Archiving.eq(achiving),
                        whereCondition1).build().list();
    }

    /**
     * The book scope is the same as in the group query above, with a match on the account type
     * only.
     */
    public List<MoneyAccount> getAccountByType(int type) {


        boolean isAccountAloneInBook = MoneyAccountGroupDBUtils.getInstants()
                .getIsAccountAloneInBook();
        WhereCondition whereCondition1 = null;
        if (isAccountAloneInBook) {
            whereCondition1 = MoneyAccountDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        } else {
            whereCondition1 = MoneyAccountDao.Properties.BookId.notEq(-999);
        }
        return getMoneyAccountDao().queryBuilder()
                .where(MoneyAccountDao.Properties.Type.eq(type),
                        whereCondition1).build().list();
    }

    /**
     * Any exception from the query returns null rather than an empty list, so callers have to
     * check for null.
     */
    public List<MoneyAccount> getAccountByName(String name) {
        try {

            boolean isAccountAloneInBook = MoneyAccountGroupDBUtils.getInstants()
                    .getIsAccountAloneInBook();
            WhereCondition whereCondition1 = null;
            if (isAccountAloneInBook) {
                whereCondition1 = MoneyAccountDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull());
            } else {
                whereCondition1 = MoneyAccountDao.Properties.BookId.notEq(-999);
            }
            return getMoneyAccountDao().queryBuilder()
                    .where(MoneyAccountDao.Properties.AccountName.eq(name),
                            whereCondition1).build().list();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * No match returns null; unique() throws when several rows match, and that exception is also
     * turned into null.
     */
    public MoneyAccount getAccountById(String extra1) {
        try {
            return getMoneyAccountDao().queryBuilder()
                    .where(MoneyAccountDao.Properties.Id.eq(extra1))
                    .build().unique();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * With excludeArchving set, both branches leave archived accounts out.
     */
    public List<MoneyAccount> getAllAccountAutoBySetting(boolean excludeArchving) {
        // When the flag is set, only the selected book's accounts are returned; otherwise accounts
        // from every book are returned.
        boolean isAccountAloneInBook = MoneyAccountGroupDBUtils.getInstants()
                .getIsAccountAloneInBook();

        if (isAccountAloneInBook) {
            return getAllAccount(excludeArchving);
        } else {
            return getAllAccountInAllBook(excludeArchving);
        }
    }

    public void delete(MoneyAccount moneyAccount) {
        getMoneyAccountDao().delete(moneyAccount);
    }

    /**
     * All rows are written in a single greenDAO transaction.
     */
    public void insertOrReplaceInTx(List<MoneyAccount> list) {
        getMoneyAccountDao().insertOrReplaceInTx(list);
    }

    /**
     * If the types already match, only the money type id changes and balances stay as they are. A
     * flip between 0 and 1 reverses the old effect, rewrites the record, then applies it again.
     * For example, a type-0 record of 50 on an account holding 200 reverses to 250 and then
     * applies as type 1 to give 300. Any other pair of types leaves both the record and the
     * balances untouched.
     */
    public void updateRecordType(MoneyRecord moneyRecord, MoneyType newType) {
        if (moneyRecord.getRecordType() == newType.getType()) {
            moneyRecord.setMoneyTypeId(newType.getId());
            MoneyRecordDBUtils.getInstants().insertOrReplace(moneyRecord);
        } else if ((moneyRecord.getRecordType() == 0 && newType.getType() == 1)
                || (moneyRecord.getRecordType() == 1 && newType.getType() == 0)) {
            //进出转换 金额变化一下
            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(moneyRecord, true);
            // The reversal above must run before the record type is overwritten, because it picks
            // its branch from the old type.
            moneyRecord.setMoneyTypeId(newType.getId());
            if (newType.getType() == 1) {
                moneyRecord.setRecordType(1);
            } else {
                moneyRecord.setRecordType(0);
            }
            MoneyRecordDBUtils.getInstants().insertOrReplace(moneyRecord);
            // The record is applied again, now under its new type.
            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(moneyRecord);
        }
    }

    public void subTractAccountMoneyByRecord(MoneyRecord moneyRecord) {
        subTractAccountMoneyByRecord(moneyRecord, false);
    }

    /**
     * Passing revert = true flips every sign, so applying a record and then reverting it returns
     * balances to where they started. Types 8 and 9 move money from the out account to the in
     * account. Type 0 takes money from accountId, and type 1 adds money to it. Any other type, and
     * any account id that is not found, changes nothing.
     */
    public void subTractAccountMoneyByRecord(MoneyRecord moneyRecord, boolean revert) {
        int sign = revert ? -1 : 1;//高逼格 逻辑相反操作
        if (moneyRecord.getRecordType() == 8
                || moneyRecord.getRecordType() == 9) {
            MoneyAccount out = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getOutAccountId());
            MoneyAccount in = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getInAccountId());

            int fee = FormatUtils.parseIntSafe((moneyRecord.getFee()));

            // feeInInAccount stays true unless the in account exists and its id equals the
            // record's fee account id.
            boolean feeInInAccount = true;
            if (in != null) {
                feeInInAccount = !(String.valueOf(in.getId()).equals(moneyRecord.getFeeAccountId()));
            }
            // Example with money 100 and fee 5: if the fee account is not the in account, out
            // loses 105 and in gains 100. If it is the in account, out loses 100 and in gains 95.
            int fee1 = feeInInAccount ? fee : 0;
            //如果手续费账户与收款账户不一致 就只计算 收款金额
            int fee2 = feeInInAccount ? 0 : fee;

            if (out != null) {
                restoreMoney(out, sign * -1 * (moneyRecord.getMoney() + fee1));
            }
            if (in != null) {
                restoreMoney(in, sign * (moneyRecord.getMoney() - fee2));
            }
        } else if (moneyRecord.getRecordType() == 0) {
            MoneyAccount out = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getAccountId());

            if (out != null) {
                restoreMoney(out, sign * -1 * moneyRecord.getMoney());
            }
        } else if (moneyRecord.getRecordType() == 1) {
            MoneyAccount in = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getAccountId());
            if (in != null) {
                restoreMoney(in, sign * moneyRecord.getMoney());
            }
        }
    }

    /**
     * The method loads every account of the given book and then deletes them in one transaction.
     */
    public void delAllMoneyAccountByBookid(long bookid) {
        List<MoneyAccount> list = getMoneyAccountDao().queryBuilder().where(MoneyAccountDao.Properties.BookId.eq(bookid)).build().list();
        getMoneyAccountDao().deleteInTx(list);
    }

    /**
     * Credit-type accounts keep their balance as a string in newCreditCardPay. It is parsed as a
     * Double and truncated by intValue before the amount is added, so "12.7" plus 5 is stored as
     * "17". Other accounts add to money directly. Either way, the row is saved at once.
     */
    private void restoreMoney(MoneyAccount m, int recoverMoney) {
        if (m != null) {
            if (MoneyAccount.isCreditType(m.getGroupType())) {
                m.setNewCreditCardPay(String.valueOf(Double.valueOf(m.getNewCreditCardPay()).intValue() + recoverMoney));
            } else {
                m.money += recoverMoney;
            }
            getMoneyAccountDao().insertOrReplace(m);
        }
    }

    /**
     * A null groupType is derived from type, a null includeTotal becomes true, a null archiving
     * becomes false, and a null or 0 bookId becomes the system book. The list is written back only
     * if at least one field changed. Exceptions are printed and swallowed.
     */
    public void initMoneyAccountData() {
        try {
            boolean update = false;
            List<MoneyAccount> list = MoneyAccountDBUtils
                    .getInstants()
                    .getAllAccountInAllBook(false);

            if (list != null && list.size() > 0) {
                for (MoneyAccount m : list) {
                    if (m.groupType == null) {
                        m.groupType = AccountTypes.getGroupType(m.type);
                        update = true;
                    }
                    if (m.includeTotal == null) {
                        m.includeTotal = true;
                        update = true;
                    }
                    if (m.archiving == null) {
                        m.archiving = false;
                        update = true;
                    }
                    if (m.bookId == null || m.bookId == 0) {
                        update = true;
                        m.setBookId(MoneyBookDefaults.getSystemBook().getIdNotNull());
                    }
                }
                if (update) {
                    MoneyAccountDBUtils.getInstants()
                            .insertOrReplaceInTx(list);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the scoped queries, this has no book condition, so rows with a null bookId are
     * included.
     */
    public List<MoneyAccount> getAllAccountInAllBook(boolean excludeArchving) {
        WhereCondition whereCondition1 = null;
        if (excludeArchving) {
            whereCondition1 = MoneyAccountDao.Properties.Archiving.eq(false);
        }

        if (whereCondition1 == null) {
            return getMoneyAccountDao().queryBuilder()
                    .build().list();
        } else {
            return getMoneyAccountDao().queryBuilder()
                    .where(whereCondition1)
                    .build().list();
        }
    }

    /**
     * Unlike getAllAccountAutoBySetting, this returns only the accounts whose archiving equals the
     * given value, either archived or not.
     */
    public List<MoneyAccount> getAllAccountByArchvingAutoBySetting(boolean isAchiving) {
        boolean isAccountAloneInBook = MoneyAccountGroupDBUtils.getInstants()
                .getIsAccountAloneInBook();
        WhereCondition whereCondition1 = null;
        if (isAccountAloneInBook) {
            whereCondition1 = MoneyAccountDao.Properties.BookId.eq(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        } else {
            whereCondition1 = MoneyAccountDao.Properties.BookId.notEq(-999);
        }

        return getMoneyAccountDao().queryBuilder()
                .where(MoneyAccountDao.Properties.Archiving.eq(isAchiving), whereCondition1)
                .build().list();
    }
}
