/*
 * Converts one column value of a delimited row at a time into fields of a MoneyRecord. The layout
 * holds the date, record type, amount, account, category and remark in columns 0 to 4 and 6.
 * Accounts and categories are de-duplicated into two lists kept on the instance, so every row one
 * instance parses feeds the single ImportData that buildImportData returns.
 */
package app.importer;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AccountTypeRecordMapper implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();

    /**
     * Column 5 and columns past 6 are ignored, and the same record object is returned after being
     * changed in place.
     */
    @Override
    public MoneyRecord parseColumn(int line, int column, MoneyRecord tempRecord, String value) {
        if (column == 0) {
            ImportUtils.setRecordDate(tempRecord, ImportUtils.parseDate(value));
        } else if (column == 1) {
            ImportUtils.setRecordTypeFromText(tempRecord, value);
        } else if (column == 2) {
            ImportUtils.setMoneyFromText(tempRecord, value);
        } else if (column == 3) {
            MoneyAccount tempMoneyAccount = ImportUtils.resolveAccount(tempRecord, value,false,false);
            if (tempMoneyAccount != null) {
                // The record takes the id of an equal account collected earlier, or of this newly
                // added one, so rows that findExistingAccount matches share one account id.
                MoneyAccount foundAccount = ImportUtils.findExistingAccount(tempMoneyAccount, moneyAccounts);
                if (foundAccount == null) {
                    moneyAccounts.add(tempMoneyAccount);
                    tempRecord.setAccountId(String.valueOf(tempMoneyAccount.getId()));
                } else {
                    tempRecord.setAccountId(String.valueOf(foundAccount.getId()));
                }
            }
        } else if (column == 4) {
            MoneyType tempMoneyType = ImportUtils.resolveMoneyType(tempRecord, value);
            if (tempMoneyType != null) {
                // The record's type id is set here only when an equal category was collected
                // earlier; a first-seen category is only appended to the list.
                MoneyType foundType = ImportUtils.findExistingType(tempMoneyType, moneyTypes);
                if (foundType == null) {
                    moneyTypes.add(tempMoneyType);
                } else {
                    tempRecord.setMoneyTypeId(foundType.getId());
                }
            }
        } else if (column == 6) {
            ImportUtils.setRemarkFromText(tempRecord, value);
        }

        return tempRecord;
    }

    @Override
    public ImportData buildImportData() {
        // Both lists are assigned by reference, not copied, so later parseColumn calls on this
        // instance still change them.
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
        return 3;
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }
}
