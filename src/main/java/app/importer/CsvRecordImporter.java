/*
 * Reads and writes one CSV layout of money records: date, category name, kind label, amount,
 * account (the source account for a transfer), target account for a transfer, and remark. Each
 * parseColumn call fills the given record in place and returns it. Columns must arrive in
 * ascending order within a row, because the kind column uses the name held from the column before
 * it and decides how the account columns are read. New categories and accounts gather in two lists
 * across all rows, and buildImportData passes them on; toCsvLine writes the same order back out.
 */
package app.importer;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.CsvUtils;
import app.util2.FormatUtils;

public class CsvRecordImporter implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();
    /**
     * Category name from column 1, held until column 2 supplies the kind needed to look it up.
     */
    private String pendingTypeName = "";

    @Override
    public MoneyRecord parseColumn(int line, int index, MoneyRecord record, String text) {
        if (index == 0) {
            ImportUtils.setRecordDate(record, ImportUtils.parseDate(text));
        } else if (index == 1) {
            pendingTypeName = text;
        } else if (index == 2) {
            // The kind is set before the lookup because resolveMoneyType only handles expense and
            // income rows, so transfers and unknown labels get no category here.
            ImportUtils.setRecordTypeFromText(record, text);
            MoneyType moneyType = ImportUtils.resolveMoneyType(record, pendingTypeName);
            if (moneyType != null) {
                // A new category already listed under the same title and kind is replaced by the
                // earlier one's id, so a repeated new name creates a single category.
                MoneyType existingType = ImportUtils.findExistingType(moneyType, moneyTypes);
                if (existingType == null) {
                    moneyTypes.add(moneyType);
                } else {
                    record.setMoneyTypeId(existingType.getId());
                }
            }

            pendingTypeName = "";
        } else if (index == 3) {
            ImportUtils.setMoneyFromText(record, text);
        } else if (index == 4) {
            // For a transfer (kind 8, set by the kind column) this column is the source account;
            // for any other kind it is the record's only account.
            int recordType = record.getRecordType();

            MoneyAccount account = ImportUtils.resolveAccount(record, text, false, recordType == 8 ? true : false);
            if (account != null) {
                MoneyAccount existingAccount = ImportUtils.findExistingAccount(account, moneyAccounts);
                if (existingAccount == null) {
                    moneyAccounts.add(account);
                    if (recordType == 8) {
                        record.setOutAccountId(String.valueOf(account.getId()));
                    } else {
                        record.setAccountId(String.valueOf(account.getId()));
                    }
                } else {
                    // A new account whose name appeared on an earlier row points the record at
                    // that earlier account, and the fresh one is not listed.
                    if (recordType == 8) {
                        record.setOutAccountId(String.valueOf(existingAccount.getId()));
                    } else {
                        record.setAccountId(String.valueOf(existingAccount.getId()));
                    }
                }
            }
        } else if (index == 5) {
            int recordType = record.getRecordType();

            // Only transfers read this column, as the target account.
            if (recordType == 8) {
                MoneyAccount account = ImportUtils.resolveAccount(record, text, true, false);
                if (account != null) {
                    MoneyAccount exitAccount = ImportUtils.findExistingAccount(account, moneyAccounts);
                    if (exitAccount == null) {
                        moneyAccounts.add(account);
                        record.setInAccountId(String.valueOf(account.getId()));
                    } else {
                        record.setInAccountId(String.valueOf(exitAccount.getId()));
                    }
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

    /**
     * Writes columns in the order parseColumn reads them: source and target names for a transfer,
     * or the account name plus an empty column otherwise.
     */
    public String toCsvLine(MoneyRecord record) {
        StringBuilder builder = new StringBuilder();
        builder.append(record.getDate() + ",");

        MoneyType moneyType = record.getMoneyType();
        builder.append((moneyType != null ? moneyType.getTitle() : "") + ",");

        // Any kind other than expense, income or transfer leaves the kind field empty.
        if (record.getRecordType() == 0) {
            builder.append("支出,");
        } else if (1 == record.getRecordType()) {
            builder.append("收入,");
        } else if (8 == record.getRecordType()) {
            builder.append("转账,");
        } else {
            builder.append(",");
        }
        builder.append(FormatUtils.centsToFloat(record.getMoney()) + ",");

        if (8 == record.getRecordType()) {
            // Account names are looked up by id when writing; an id with no account still writes
            // an empty field, keeping the column count.
            MoneyAccount outAccount = MoneyAccountDBUtils.getInstants().getAccountById(record.getOutAccountId());
            MoneyAccount inAccount = MoneyAccountDBUtils.getInstants().getAccountById(record.getInAccountId());
            builder.append((outAccount != null ? outAccount.getAccountName() + "," : ",")
                    + (inAccount != null ? inAccount.getAccountName() + "," : ","));
        } else {
            MoneyAccount account = MoneyAccountDBUtils.getInstants().getAccountById(record.getAccountId());
            builder.append((account != null ? account.getAccountName() + "," : ",") + ",");
        }

        // Quoting the escaped remark keeps commas inside it in one field; the extra column after
        // it makes every line end in two commas.
        builder.append("\"" + CsvUtils.escape(record.getRemark()) + "\",");

        builder.append(",");

        return builder.toString();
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
