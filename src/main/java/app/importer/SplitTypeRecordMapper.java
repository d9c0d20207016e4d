/*
 * Maps a row whose column 0 is skipped: date in 1, category in 2, record type in 3, amount in 4,
 * account in 5, receiving account in 6 and remark in 7. The category is held until column 3 so it
 * is resolved after the record type is set. The type then decides which account field column 5
 * fills and whether column 6 is read at all, so column 3 must be parsed before columns 5 and 6 of
 * the same row. Categories and accounts are de-duplicated into instance lists returned by
 * buildImportData.
 */
package app.importer;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplitTypeRecordMapper implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();
    // category text held until the record type column has been read
    private String pendingCategory = "";

    @Override
    public MoneyRecord parseColumn(int line, int column, MoneyRecord tempRecord, String value) {
        if (column == 1) {
            ImportUtils.setRecordDate(tempRecord, ImportUtils.parseDate(value));
        } else if (column == 2) {
            pendingCategory = value;
        } else if (column == 3) {
            ImportUtils.setRecordTypeFromText(tempRecord, value);
            // The type comes from column 3 first, and the held column 2 text is then resolved
            // against the updated record.
            MoneyType tempMoneyType = ImportUtils.resolveMoneyType(tempRecord, pendingCategory);
            if (tempMoneyType != null) {
                // A first-seen category is only appended; the record's type id is set here only
                // when an equal category was collected before.
                MoneyType foundType = ImportUtils.findExistingType(tempMoneyType, moneyTypes);
                if (foundType == null) {
                    moneyTypes.add(tempMoneyType);
                } else {
                    tempRecord.setMoneyTypeId(foundType.getId());
                }
            }
            // Reset so a row lacking column 2 does not reuse the previous row's category.
            pendingCategory = "";
        } else if (column == 4) {
            ImportUtils.setMoneyFromText(tempRecord, value);
        } else if (column == 5) {
            // record type 8 is a transfer: this column then holds the outgoing account
            boolean isOutAccount = tempRecord.getRecordType() == 8;
            MoneyAccount tempMoneyAccount = ImportUtils.resolveAccount(tempRecord, value,false,isOutAccount);
            if (tempMoneyAccount != null) {
                // For a transfer the id goes to outAccountId, otherwise to accountId. In both
                // cases an account already collected and matched by findExistingAccount supplies
                // the id, so repeated names share one entry.
                MoneyAccount foundAccount = ImportUtils.findExistingAccount(tempMoneyAccount, moneyAccounts);
                if (foundAccount == null) {
                    moneyAccounts.add(tempMoneyAccount);
                    if(isOutAccount) {
                        tempRecord.setOutAccountId(String.valueOf(tempMoneyAccount.getId()));
                    }else {
                        tempRecord.setAccountId(String.valueOf(tempMoneyAccount.getId()));
                    }
                } else {
                    if(isOutAccount) {
                        tempRecord.setOutAccountId(String.valueOf(foundAccount.getId()));
                    }else {
                        tempRecord.setAccountId(String.valueOf(foundAccount.getId()));
                    }
                }
            }
        } else if (column == 6) {
            // Rows that are not transfers ignore this column. For a transfer row with "Cash" in
            // column 5 and "Bank" in column 6, "Cash" becomes outAccountId and "Bank" becomes
            // inAccountId, resolved with the third flag set.
            if(tempRecord.getRecordType() == 8) {
                MoneyAccount tempMoneyAccount = ImportUtils.resolveAccount(tempRecord, value, true, false);
                if (tempMoneyAccount != null) {
                    MoneyAccount foundAccount = ImportUtils.findExistingAccount(tempMoneyAccount, moneyAccounts);
                    if (foundAccount == null) {
                        moneyAccounts.add(tempMoneyAccount);
                        tempRecord.setInAccountId(String.valueOf(tempMoneyAccount.getId()));
                    } else {
                        tempRecord.setInAccountId(String.valueOf(foundAccount.getId()));
                    }
                }
            }
        } else if (column == 7) {
            ImportUtils.setRemarkFromText(tempRecord, value);
        }

        return tempRecord;
    }

    @Override
    public ImportData buildImportData() {
        ImportData importData = new ImportData();
        importData.moneyAccounts=moneyAccounts;
        importData.moneyTypes=moneyTypes;
        return importData;
    }

    @Override
    public MoneyRecord fillDefaults(MoneyRecord tempRecord) {
        return tempRecord;
    }

    @Override
    public int detectFormat(String fileName, File file) {
        return 1;
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }
}
