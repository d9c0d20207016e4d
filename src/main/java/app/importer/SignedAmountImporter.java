/*
 * Imports CSV rows where one signed amount gives both the value and the kind: category name in
 * column 0, date 1, amount 2, account 3, remark 6. Columns are read in ascending order, so the
 * name is already held when the amount arrives. New categories and accounts gather across rows and
 * are passed on by buildImportData.
 */
package app.importer;

import android.text.TextUtils;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignedAmountImporter implements RecordImporter {

    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();
    private String pendingTypeName = "";

    @Override
    public MoneyRecord parseColumn(int line, int index, MoneyRecord record, String text) {
        if (index == 1) {
            ImportUtils.setRecordDate(record, ImportUtils.parseDate(text));
        } else if (index == 0) {
            pendingTypeName = text;
        } else if (index == 2) {
            // Example: "-35.5" is read as an expense and stored without its sign, and "35.5" as
            // income. Empty text leaves the kind as it was, so the category lookup uses whatever
            // kind the record already had.
            String type = "";
            if (!TextUtils.isEmpty(text)) {
                // the sign of the amount tells expense from income
                if (text.startsWith("-")) {
                    type = "支出";
                } else {
                    type = "收入";
                }

                ImportUtils.setRecordTypeFromText(record, type);
            }

            ImportUtils.setMoneyFromText(record, text);

            // The lookup needs the kind just set, since categories are matched per kind.
            MoneyType moneyType = ImportUtils.resolveMoneyType(record, pendingTypeName);
            if (moneyType != null) {
                MoneyType existingType = ImportUtils.findExistingType(moneyType, moneyTypes);
                if (existingType == null) {
                    moneyTypes.add(moneyType);
                } else {
                    record.setMoneyTypeId(existingType.getId());
                }
            }

            pendingTypeName = "";
        } else if (index == 3) {
            // An unknown name becomes a new account, and a later row with the same name reuses
            // that account's id.
            MoneyAccount account = ImportUtils.resolveAccount(record, text, false, false);
            if (account != null) {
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
