/*
 * Shared helpers for the column importers. They turn column text into record fields, look up
 * categories and accounts by name in the database, and build new ones with temporary random ids
 * when none exists. The resolve helpers set the id on the record themselves and return an object
 * only when it is new, so callers gather exactly the items that still need inserting. importData
 * later saves those items, swaps each temporary id on the records for the id the database
 * assigned, and then saves the records.
 */
package app.importer;

import android.text.TextUtils;

import com.android.yzd.habit.bean.ImportRecord;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;
import com.android.yzd.habit.greendao.utils.ImportRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.money.AccountTypes;
import app.money.MoneyBookDefaults;
import app.util2.ColorUtils;
import app.util2.FormatUtils;

public class ImportUtils {
    /**
     * Matches by account name only. Returns the first listed account with that name, or null when
     * the name is new or either argument is null.
     */
    public static MoneyAccount findExistingAccount(MoneyAccount account, List<MoneyAccount> moneyAccounts) {
        if (account == null || moneyAccounts == null) {
            return null;
        }
        for (MoneyAccount moneyAccount : moneyAccounts) {
            if (account.getAccountName().equals(moneyAccount.getAccountName())) {
                return moneyAccount;
            }
        }

        return null;
    }

    /**
     * Matches title and kind together, so expense and income categories with the same title stay
     * separate.
     */
    public static MoneyType findExistingType(MoneyType type, List<MoneyType> moneyTypes) {
        if (type == null || moneyTypes == null) {
            return null;
        }
        for (MoneyType moneyType : moneyTypes) {
            if (type.getTitle().equals(moneyType.getTitle()) && type.getType() == moneyType.getType()) {
                return moneyType;
            }
        }

        return null;
    }

    /**
     * Temporary id from 0 to 999999 for categories and accounts created while parsing; importData
     * maps it to the database id on save.
     */
    public static long randomId() {
        return (long) ((Math.random() * 1000000));
    }

    /**
     * Saves a parsed import on an RxJava io thread and emits one Boolean on the Android main
     * thread. It emits true after saving, and false when there are no records, in which case
     * nothing is written, not even categories or accounts.
     */
    public static io.reactivex.Observable<Boolean> importData(ImportData importData, String from) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Boolean> e) throws Exception {
                // old id -> id assigned by the database
                Map<Long, Long> typeMap = new HashMap<>();
                Map<Long, Long> accountMap = new HashMap<>();
                if (importData != null && importData.moneyRecords != null && importData.moneyRecords.size() > 0) {
                    if (importData.moneyTypes != null && importData.moneyTypes.size() > 0) {
                        // Each category is inserted with its id cleared so the database assigns
                        // one; the temporary id becomes the map key.
                        for (MoneyType type : importData.moneyTypes) {
                            Long typeId = type.getId();
                            type.setId(null);
                            type.setId(MoneyTypeDBUtils.getInstants().insertOrReplace(type));
                            typeMap.put(typeId, type.getId());
                        }
                    }

                    if (importData.moneyAccounts != null && importData.moneyAccounts.size() > 0) {
                        for (MoneyAccount account : importData.moneyAccounts) {
                            boolean isSameAccount = false;
                            // An account with a type above 0 other than 18 (the type
                            // resolveAccount gives accounts built from a name) is mapped to the
                            // first existing account of that type instead of being inserted.
                            if (account.getType() > 0 && account.getType() != 18) {
                                List<MoneyAccount> accounts = MoneyAccountDBUtils.getInstants().getAccountByType(account.getType());
                                if (accounts != null && accounts.size() > 0) {
                                    MoneyAccount accountE = accounts.get(0);
                                    accountMap.put(account.getId(), accountE.getId());
                                    isSameAccount = true;
                                }
                            }

                            // no existing account to reuse: insert it and map its old id to the new one
                            if (!isSameAccount) {
                                Long id = account.getId();
                                account.setId(null);
                                // Inserted accounts join the currently selected book.
                                account.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
                                account.setId(MoneyAccountDBUtils.getInstants().insertOrReplace(account));
                                accountMap.put(id, account.getId());
                            }
                        }
                    }

                    // Records still carry temporary ids, and each id found in a map is replaced.
                    // Ids absent from the maps, such as those of categories or accounts that
                    // already existed, pass through. Example: account id "4711" mapped to 52
                    // becomes "52".
                    for (MoneyRecord record : importData.moneyRecords) {
                        if (typeMap.containsKey(record.getMoneyTypeId())) {
                            record.setMoneyTypeId(typeMap.get(record.getMoneyTypeId()));
                        }

                        String accountId = record.getAccountId();
                        if (!TextUtils.isEmpty(accountId) && accountMap.containsKey(Long.valueOf(accountId))) {
                            record.setAccountId(String.valueOf(accountMap.get(Long.valueOf(accountId))));
                        }

                        String inAccountId = record.getInAccountId();
                        if (!TextUtils.isEmpty(inAccountId) && accountMap.containsKey(Long.valueOf(inAccountId))) {
                            record.setInAccountId(String.valueOf(accountMap.get(Long.valueOf(inAccountId))));
                        }

                        String outAccountId = record.getOutAccountId();
                        if (!TextUtils.isEmpty(outAccountId) && accountMap.containsKey(Long.valueOf(outAccountId))) {
                            record.setOutAccountId(String.valueOf(accountMap.get(Long.valueOf(outAccountId))));
                        }
                    }

                    // One history row stores the source label, the time and the record count; its
                    // id is stamped on every saved record.
                    ImportRecord record = new ImportRecord();
                    record.setComeFrom(from);
                    record.setCreateTime(FormatUtils.formatDateTime(Calendar.getInstance().getTime()));
                    record.setImportCount(importData.moneyRecords.size());
                    long importRecordId = ImportRecordDBUtils.getInstants()
                            .getImportRecordDao().insertOrReplace(record);

                    for (int i = 0; i < importData.moneyRecords.size(); i++) {
                        MoneyRecord moneyRecord = importData.moneyRecords.get(i);
                        moneyRecord.setImportRecordId(String.valueOf(importRecordId));
                        moneyRecord.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
                        MoneyRecordDBUtils.getInstants().insertOrReplace(moneyRecord);
                        // Account balances are adjusted per record, right after that record is
                        // saved.
                        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(moneyRecord);
                    }
                    e.onNext(Boolean.TRUE);
                } else {
                    e.onNext(Boolean.FALSE);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fills the in-account when isInAccount, else the out-account when isOutAccount, else the
     * plain account. Empty text or a lone slash stores "0" and returns null. A name found in the
     * database stores the first match's id and returns null. An unknown name yields a new account
     * of type 18 with a zero balance, not archived, left out of totals and given a random id; that
     * id is stored and the account is returned for the caller to collect.
     */
    public static MoneyAccount resolveAccount(MoneyRecord record, String text, boolean isInAccount, boolean isOutAccount) {
        if (TextUtils.isEmpty(text) || ("/").equals(text)) {
            if (isInAccount) {
                record.setInAccountId("0");
            } else if (isOutAccount) {
                record.setOutAccountId("0");
            } else {
                record.setAccountId("0");
            }
            return null;
        }

        List<MoneyAccount> accounts = MoneyAccountDBUtils.getInstants().getAccountByName(text);
        if (accounts == null || accounts.size() <= 0) {
            MoneyAccount account = new MoneyAccount();
            account.setAccountName(text);
            account.setMoney(0);
            account.setType(18);
            account.setGroupType(AccountTypes.getGroupType(18));
            account.setArchiving(Boolean.FALSE);
            account.setIncludeTotal(Boolean.FALSE);
            account.setId(ImportUtils.randomId());
            if (isInAccount) {
                record.setInAccountId(String.valueOf(account.getId()));
            } else if (isOutAccount) {
                record.setOutAccountId(String.valueOf(account.getId()));
            } else {
                record.setAccountId(String.valueOf(account.getId()));
            }

            return account;
        } else {
            MoneyAccount account = accounts.get(0);
            if (isInAccount) {
                record.setInAccountId(String.valueOf(account.getId()));
            } else if (isOutAccount) {
                record.setOutAccountId(String.valueOf(account.getId()));
            } else {
                record.setAccountId(String.valueOf(account.getId()));
            }
            return null;
        }
    }

    /**
     * Calendar months count from zero, hence the plus one: the fourth month is stored as 4.
     */
    public static void setRecordDate(MoneyRecord record, Date date) {
        String dateStr = FormatUtils.formatDateTime(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        record.setYear(year);
        record.setMonth(month);
        record.setDay(day);
        record.setDate(dateStr);
    }

    /**
     * Tries the patterns in order and keeps the first that parses. SimpleDateFormat can stop
     * before the end of the text, so patterns with a time come first to keep it. If no pattern
     * fits, the current time is returned.
     */
    public static Date parseDate(String text) {
        String[] formatList = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyyMMdd"};

        Date date = new Date();
        for (String formatStr : formatList) {
            SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
            try {
                date = formatter.parse(text);
                break;
            } catch (Exception e) {
                continue;
            }
        }

        return date;
    }

    /**
     * Minus signs, the yen sign and thousands commas are stripped before FormatUtils.parseCents,
     * so a sign in the text does not reach the amount; the kind carries the direction. Empty or
     * unparsable text leaves the amount untouched.
     */
    public static void setMoneyFromText(MoneyRecord record, String moneyStr) {
        if (!TextUtils.isEmpty(moneyStr)) {
            moneyStr = moneyStr.replace("-", "").replace("¥", "").replace(",", "");
            try {
                int money = FormatUtils.parseCents(moneyStr);
                record.setMoney(money);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Substrings are checked in the order expense, income, transfer, so a label containing two of
     * them takes the first. The result is 0, 1, 8, or -1 for anything else or empty text; a
     * transfer also gets the database's transfer category attached.
     */
    public static void setRecordTypeFromText(MoneyRecord record, String recordTypeStr) {
        if (!TextUtils.isEmpty(recordTypeStr)) {
            if (recordTypeStr.contains("支出")) {
                record.setRecordType(0);
            } else if (recordTypeStr.contains("收入")) {
                record.setRecordType(1);
            } else if (recordTypeStr.contains("转账")) {
                record.setRecordType(8);
                MoneyType moneyType = MoneyTypeDBUtils.getInstants().getExchangeAccountMoneyType(8);
                record.setMoneyTypeId(moneyType.getId());
                record.setMoneyType(moneyType);
            } else {
                record.setRecordType(-1);
            }
        } else {
            record.setRecordType(-1);
        }
    }

    public static void setRemarkFromText(MoneyRecord record, String remarkStr) {
        if (!TextUtils.isEmpty(remarkStr)) {
            // Empty text keeps any remark already set; a lone slash clears it.
            record.setRemark(TextUtils.equals("/", remarkStr) ? "" : remarkStr);
        }
    }

    /**
     * Only expense and income records with a non-empty name get a category. An existing category
     * with that name and kind is assigned, and null is returned. Otherwise a new one with a picked
     * colour, empty icon, zero budget and order and a random id is assigned and returned for the
     * caller to collect.
     */
    public static MoneyType resolveMoneyType(MoneyRecord record, String typeStr) {
        if (!TextUtils.isEmpty(typeStr) && (record.getRecordType() == 0 || record.getRecordType() == 1)) {
            List<MoneyType> types = MoneyTypeDBUtils.getInstants().getMoneyTypeByNameAndRecord(typeStr, record.getRecordType());
            if (types != null && types.size() > 0) {
                MoneyType moneyType = types.get(0);
                record.setMoneyTypeId(moneyType.getId());
                return null;
            } else {
                MoneyType newMoneyType = new MoneyType();
                newMoneyType.setColor(ColorUtils.pickColor());
                newMoneyType.setIcon("");
                newMoneyType.setTitle(typeStr);
                newMoneyType.setBudget(0);
                newMoneyType.setOrderNum(0);
                newMoneyType.setType(record.getRecordType());
                newMoneyType.setId(ImportUtils.randomId());

                record.setMoneyTypeId(newMoneyType.getId());
                return newMoneyType;
            }
        } else {
            return null;
        }
    }
}
