/*
 * Maps a row with the record type in column 0, date in 1, category in 2, account in 5, amount in 7
 * and remark in 10 onto a MoneyRecord. Every other column is ignored. Accounts and categories are
 * de-duplicated into instance lists that buildImportData exposes.
 */
package app.importer;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TypeAccountRecordMapper implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();

    /**
     * Columns 3, 4, 6, 8, 9 and any past 10 return the record unchanged; the line argument is not
     * used.
     */
    @Override
    public MoneyRecord parseColumn(int line, int column, MoneyRecord tempRecord, String value) {
        if (column == 1) {
            ImportUtils.setRecordDate(tempRecord, ImportUtils.parseDate(value));
        } else if (column == 0) {
            ImportUtils.setRecordTypeFromText(tempRecord, value);
        } else if (column == 2) {
            MoneyType tempMoneyType = ImportUtils.resolveMoneyType(tempRecord, value);
            if (tempMoneyType != null) {
                // A category already collected supplies the record's type id; a new one is only
                // appended to the list.
                MoneyType foundType = ImportUtils.findExistingType(tempMoneyType, moneyTypes);
                if (foundType == null) {
                    moneyTypes.add(tempMoneyType);
                } else {
                    tempRecord.setMoneyTypeId(foundType.getId());
                }
            }
        } else if (column == 7) {
            ImportUtils.setMoneyFromText(tempRecord, value);
        } else if (column == 5) {
            MoneyAccount tempMoneyAccount = ImportUtils.resolveAccount(tempRecord, value,false,false);
            if (tempMoneyAccount != null) {
                // The record takes the id of an equal collected account when findExistingAccount
                // finds one, otherwise the id of the newly added account, so matching account text
                // across rows maps to one id.
                MoneyAccount foundAccount = ImportUtils.findExistingAccount(tempMoneyAccount, moneyAccounts);
                if (foundAccount == null) {
                    moneyAccounts.add(tempMoneyAccount);
                    tempRecord.setAccountId(String.valueOf(tempMoneyAccount.getId()));
                } else {
                    tempRecord.setAccountId(String.valueOf(foundAccount.getId()));
                }
            }
        } else if (column == 10) {
            ImportUtils.setRemarkFromText(tempRecord, value);
        }

        return tempRecord;
    }

    @Override
    public ImportData buildImportData() {
        // The returned object holds the live lists, not copies.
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
        return 2;
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }
}
