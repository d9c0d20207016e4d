/*
 * Maps a row of date, category, counterparty, remark, record type and amount onto a MoneyRecord,
 * and fillDefaults gives each record a default account. The category arrives before the record
 * type, so column 1 is parked in pendingCategory and resolved only when column 4 comes. Columns of
 * a row must therefore reach parseColumn in ascending order. Accounts and categories are
 * de-duplicated into instance lists that buildImportData returns.
 */
package app.importer;

import app.money.AccountTypes;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BalanceRecordMapper implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();
    // category text held until the record type column has been read
    private String pendingCategory = "";

    /**
     * A null record is returned untouched. Otherwise the account id is set from the default
     * account, or from an equal one already collected, so repeated calls reuse a single list
     * entry.
     */
    @Override
    public MoneyRecord fillDefaults(MoneyRecord tempRecord) {
        if(tempRecord!=null) {
            MoneyAccount tempMoneyAccount = AccountTypes.getDefaultAccount(6);
            if (tempMoneyAccount != null) {
                MoneyAccount foundAccount = ImportUtils.findExistingAccount(tempMoneyAccount, moneyAccounts);
                if (foundAccount == null) {
                    moneyAccounts.add(tempMoneyAccount);
                    tempRecord.setAccountId(String.valueOf(tempMoneyAccount.getId()));
                } else {
                    tempRecord.setAccountId(String.valueOf(foundAccount.getId()));
                }
            }
        }
        return tempRecord;
    }

    @Override
    public MoneyRecord parseColumn(int line, int column, MoneyRecord tempRecord, String value) {
        if (column == 0) {
            ImportUtils.setRecordDate(tempRecord, ImportUtils.parseDate(value));
        } else if (column == 1) {
            pendingCategory = value;
        } else if (column == 2) {
            tempRecord.setCounterParty(value);
        } else if (column == 3) {
            ImportUtils.setRemarkFromText(tempRecord, value);
        } else if (column == 4) {
            ImportUtils.setRecordTypeFromText(tempRecord, value);

            // resolveMoneyType receives the record only after its type has been set from this row,
            // together with the category text held since column 1.
            MoneyType tempMoneyType = ImportUtils.resolveMoneyType(tempRecord, pendingCategory);
            if (tempMoneyType != null) {
                MoneyType foundType = ImportUtils.findExistingType(tempMoneyType, moneyTypes);
                if (foundType == null) {
                    moneyTypes.add(tempMoneyType);
                } else {
                    tempRecord.setMoneyTypeId(foundType.getId());
                }
            }
            // Clearing the held text stops one row's category from reaching the next row when that
            // row has no column 1.
            pendingCategory = "";

        } else if (column == 5) {
            // drop separators and the leading currency sign, leaving the amount in cents
            String valueStr = value.replace(",", "").replace(".", "");
            // Example: "$1,234.50" becomes "$123450", then "123450", stored as 123450. An empty
            // value makes substring throw, and any other leftover non-digit makes Integer.parseInt
            // throw NumberFormatException.
            String moneyStr = valueStr.substring(1, valueStr.length());
            tempRecord.setMoney(Integer.parseInt(moneyStr));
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
    public int detectFormat(String fileName, File file) {
        return 17;
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }
}
