/*
 * Maps a row of date, record type, category, amount and remark, in columns 0, 1, 2, 4 and 5, onto
 * a MoneyRecord and skips column 3. Categories are de-duplicated into an instance list. Nothing
 * here adds accounts, so the account list in the ImportData stays empty.
 */
package app.importer;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleRecordMapper implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();

    /**
     * Columns are matched individually, so their order within a row does not pick which branch
     * runs; unknown columns return the record unchanged.
     */
    @Override
    public MoneyRecord parseColumn(int line, int column, MoneyRecord tempRecord, String value) {
        if (column == 0) {
            ImportUtils.setRecordDate(tempRecord, ImportUtils.parseDate(value));
        } else if (column == 1) {
            ImportUtils.setRecordTypeFromText(tempRecord, value);
        } else if (column == 4) {
            ImportUtils.setMoneyFromText(tempRecord, value);
        } else if (column==2) {
            MoneyType tempMoneyType = ImportUtils.resolveMoneyType(tempRecord, value);
            if (tempMoneyType != null) {
                // Only a category collected earlier sets the record's type id here; a new one is
                // just appended.
                MoneyType foundType = ImportUtils.findExistingType(tempMoneyType, moneyTypes);
                if (foundType == null) {
                    moneyTypes.add(tempMoneyType);
                } else {
                    tempRecord.setMoneyTypeId(foundType.getId());
                }
            }
        } else if (column==5) {
            ImportUtils.setRemarkFromText(tempRecord, value);
        }

        return tempRecord;
    }

    @Override
    public ImportData buildImportData() {
        // The lists go out by reference, so the ImportData reflects any later additions made by
        // this instance.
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
