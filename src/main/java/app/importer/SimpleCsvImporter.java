/*
 * Reads CSV rows laid out as date, category name, kind label, amount, account, an unread column
 * and remark, filling one record per row through the shared helpers. The kind column resolves the
 * category name held from the column before it, so columns must arrive in order. Categories and
 * accounts created during the import gather in two lists that buildImportData passes on.
 */
package app.importer;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleCsvImporter implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();
    private String pendingTypeName = "";

    @Override
    public MoneyRecord parseColumn(int line, int index, MoneyRecord record, String text) {
        if (index == 0) {
            ImportUtils.setRecordDate(record, ImportUtils.parseDate(text));
        } else if (index == 1) {
            pendingTypeName = text;
        } else if (index == 2) {
            ImportUtils.setRecordTypeFromText(record, text);
            MoneyType moneyType = ImportUtils.resolveMoneyType(record, pendingTypeName);
            if (moneyType != null) {
                MoneyType existingType = ImportUtils.findExistingType(moneyType, moneyTypes);
                if (existingType == null) {
                    moneyTypes.add(moneyType);
                } else {
                    record.setMoneyTypeId(existingType.getId());
                }
            }

            // Cleared so the next row starts without a held name.
            pendingTypeName = "";
        } else if (index == 3) {
            ImportUtils.setMoneyFromText(record, text);
        } else if (index == 4) {
            // Every kind, transfers included, fills only the plain account field.
            MoneyAccount account = ImportUtils.resolveAccount(record, text, false, false);
            if (account != null) {
                // Repeated new account names share the account first created for them in this
                // import.
                MoneyAccount existingAccount = ImportUtils.findExistingAccount(account, moneyAccounts);
                if (existingAccount == null) {
                    moneyAccounts.add(account);
                    record.setAccountId(String.valueOf(account.getId()));
                } else {
                    record.setAccountId(String.valueOf(existingAccount.getId()));
                }
            }
        } else if (index == 6) {
            ImportUtils.setRemarkFromText(record, text);
        }

        return record;
    }

    @Override
    public ImportData buildImportData() {
        ImportData data = new ImportData();
        data.moneyAccounts = moneyAccounts;
        data.moneyTypes = moneyTypes;
        return data;
    }

    @Override
    public MoneyRecord fillDefaults(MoneyRecord record) {
        return record;
    }

    @Override
    public int detectFormat(String line, File file) {
        return 1;
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }
}
