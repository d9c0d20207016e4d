package app.importer;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TransferRecordMapper implements RecordImporter {
    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();

    /**
     * Any line value other than 0, 1 or 2 leaves the record unchanged.
     */
    @Override
    public MoneyRecord parseColumn(int line, int column, MoneyRecord tempRecord, String value) {
        // line 0: expenses, line 1: income, line 2: transfers
        if(line==0 ||line==1) {
            if (column == 0) {
                ImportUtils.setRecordDate(tempRecord, ImportUtils.parseDate(value));
                // Column 0 sets both the date and a fixed type text chosen by line, so no column
                // of these two layouts is read as the type.
                if(line==0) {
                    ImportUtils.setRecordTypeFromText(tempRecord,"支出");
                }else if(line==1) {
                    ImportUtils.setRecordTypeFromText(tempRecord,"收入");
                }
            } else if (column == 1) {
                MoneyType tempMoneyType = ImportUtils.resolveMoneyType(tempRecord, value);
                if (tempMoneyType != null) {
                    // The record's type id is set here only for a category collected earlier; a
                    // new one is only appended.
                    MoneyType foundType = ImportUtils.findExistingType(tempMoneyType, moneyTypes);
                    if (foundType == null) {
                        moneyTypes.add(tempMoneyType);
                    } else {
                        tempRecord.setMoneyTypeId(foundType.getId());
                    }
                }
            } else if ((line == 1 && column == 2) || (line == 0 && column == 3)) {
                ImportUtils.setMoneyFromText(tempRecord, value);
            }else if ((line == 1 && column == 4) || (line == 0 && column == 5)) {
                MoneyAccount tempMoneyAccount = ImportUtils.resolveAccount(tempRecord, value,false,false);
                if (tempMoneyAccount != null) {
                    MoneyAccount foundAccount = ImportUtils.findExistingAccount(tempMoneyAccount, moneyAccounts);
                    if (foundAccount == null) {
                        moneyAccounts.add(tempMoneyAccount);
                        tempRecord.setAccountId(String.valueOf(tempMoneyAccount.getId()));
                    } else {
                        tempRecord.setAccountId(String.valueOf(foundAccount.getId()));
                    }
                }
            }else if ((line == 1 && column == 8) || (line == 0 && column == 10)) {
                ImportUtils.setRemarkFromText(tempRecord, value);
            }

        }else if(line==2) {
            if (column == 0) {
                ImportUtils.setRecordDate(tempRecord, ImportUtils.parseDate(value));
                // Transfers also get their type from fixed text, set together with the date.
                ImportUtils.setRecordTypeFromText(tempRecord, "转账");
            } else if (column == 1) {
                // Column 1 names the outgoing account, resolved with the fourth flag true, and
                // column 4 names the incoming one, resolved with the third flag true; columns 3, 5
                // and 6 are ignored.
                MoneyAccount tempMoneyAccount = ImportUtils.resolveAccount(tempRecord, value, false, true);
                if (tempMoneyAccount != null) {
                    MoneyAccount foundAccount = ImportUtils.findExistingAccount(tempMoneyAccount, moneyAccounts);
                    if (foundAccount == null) {
                        moneyAccounts.add(tempMoneyAccount);
                        tempRecord.setOutAccountId(String.valueOf(tempMoneyAccount.getId()));
                    } else {
                        tempRecord.setOutAccountId(String.valueOf(foundAccount.getId()));
                    }
                }
            } else if (column == 2) {
                ImportUtils.setMoneyFromText(tempRecord, value);
            } else if (column == 4) {
                // Same lookup as column 1, but the resulting id is stored as inAccountId.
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
            } else if (column == 7) {
                ImportUtils.setRemarkFromText(tempRecord, value);
            }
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
