/*
 * Imports bill exports whose column layout varies, read as GBK. It samples the file to pick one of
 * three layouts, then maps each column index to a record field by that layout. detectFormat must
 * run before any row is parsed, since it is what stores the layout; until then parseColumn returns
 * records unchanged. An exception while reading a column, such as an amount that is not a number,
 * is printed, and the record keeps the fields set so far. Categories and the default account
 * gathered across rows are passed on by buildImportData.
 */
package app.importer;

import android.util.Log;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.money.AccountTypes;
import app.money.ImportFormat;

public class DetectingBillImporter implements RecordImporter {

    List<MoneyType> moneyTypes = new ArrayList<>();
    List<MoneyAccount> moneyAccounts = new ArrayList<>();

    private String pendingTypeName = "";
    /**
     * Detected layout, cached by getFormat; null until detectFormat is called.
     */
    private ImportFormat format;

    @Override
    public MoneyRecord parseColumn(int line, int index, MoneyRecord record, String text) {
        try {
            if (format != null) {
                if (format == ImportFormat.TYPE_0_PC) {
                    return applyPcField(index, record, text);
                }

                if (format == ImportFormat.TYPE_0_MOBILE) {
                    return applyMobileField(index, record, text);
                }

                // TYPE_1, the layout for narrow files, uses the default mapping.
                return applyDefaultField(index, record, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return record;
    }

    /**
     * PC layout: date in column 2, category name 6, counterparty 7, remark 8, amount 9, kind label
     * 15. The category is resolved only at column 15, so the name must already be held.
     */
    private MoneyRecord applyPcField(int index, MoneyRecord record, String text) {
        if (index == 2) {
            ImportUtils.setRecordDate(record, ImportUtils.parseDate(text));
        } else if (index == 6) {
            pendingTypeName = text;
        } else if (index == 7) {
            record.setCounterParty(text);
        } else if (index == 8) {
            // The remark is stored as given here, so a lone slash is kept and empty text
            // overwrites.
            record.setRemark(text);
        } else if (index == 9) {
            text = text.trim();
            int value = 0;
            if (text.contains(".")) {
                // Expects two digits after the point: "1,234.56" becomes 123456 and "12" becomes
                // 1200. Without a point, commas are removed as well, so "1,234" becomes 123400.
                value = Integer.parseInt(text.replace(",", "").replace(".", ""));
            } else {
                value = Integer.parseInt(text.replace(",", "")) * 100;
            }
            record.setMoney(value);
        } else if (index == 15) {
            // The kind comes first because only expense and income rows get a category.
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

            pendingTypeName = "";
        }

        return record;
    }

    /**
     * Narrow layout: date 0, category name 1, counterparty 2, remark 4, kind 5, amount 6. Column
     * 11 also goes through setRemarkFromText and, when not empty, replaces the remark from column
     * 4.
     */
    private MoneyRecord applyDefaultField(int index, MoneyRecord record, String text) {
        if (index == 0) {
            ImportUtils.setRecordDate(record, ImportUtils.parseDate(text));
        } else if (index == 1) {
            pendingTypeName = text;
        } else if (index == 2) {
            record.setCounterParty(text);
        } else if (index == 4) {
            ImportUtils.setRemarkFromText(record, text);
        } else if (index == 5) {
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

            pendingTypeName = "";
        } else if (index == 6) {
            text = text.trim();
            int value = 0;
            if (text.contains(".")) {
                // Same cents rule as the PC layout.
                value = Integer.parseInt(text.replace(",", "").replace(".", ""));
            } else {
                value = Integer.parseInt(text.replace(",", "")) * 100;
            }
            record.setMoney(value);
        } else if (index == 11) {
            ImportUtils.setRemarkFromText(record, text);
        }

        return record;
    }

    /**
     * Mobile layout: kind 0, counterparty 1, remark 3, amount 5, category name 7, date 10. Column
     * 7 resolves the category at once using the kind set at column 0, so no name is held between
     * columns.
     */
    private MoneyRecord applyMobileField(int index, MoneyRecord record, String text) {
        if (index == 0) {
            //所属类型
            ImportUtils.setRecordTypeFromText(record, text);
        } else if (index == 1) {
            record.setCounterParty(text);
        } else if (index == 3) {
            //备注
            ImportUtils.setRemarkFromText(record, text);
        } else if (index == 4) {
            // column ignored
        } else if (index == 5) {
            //金额
            text = text.trim();
            String moneyStr = null;
            Log.e("importer_dev", "moneyStr=" + moneyStr + ";");
            int value = 0;
            if (text.contains(".")) {
                value = Integer.parseInt(text.replace(",", "").replace(".", ""));
            } else {
                value = Integer.parseInt(text.replace(",", "")) * 100;
            }
            record.setMoney(value);
        } else if (index == 7) {
            //交易类型
            MoneyType moneyType = ImportUtils.resolveMoneyType(record, text);
            if (moneyType != null) {
                MoneyType existingType = ImportUtils.findExistingType(moneyType, moneyTypes);
                if (existingType == null) {
                    moneyTypes.add(moneyType);
                } else {
                    record.setMoneyTypeId(existingType.getId());
                }
            }
        } else if (index == 10) {
            ImportUtils.setRecordDate(record, ImportUtils.parseDate(text));
        }

        return record;
    }

    @Override
    public String getCharset() {
        return "GBK";
    }

    @Override
    public MoneyRecord fillDefaults(MoneyRecord record) {
        if (record != null) {
            // Each record gets the default account of account type 7. It is added to the import's
            // list only once, matched by name, and later records reuse that entry's id. If no
            // default account exists, the record is left as it is.
            MoneyAccount defaultAccount = AccountTypes.getDefaultAccount(7);
            if (defaultAccount != null) {
                MoneyAccount account = ImportUtils.findExistingAccount(defaultAccount, moneyAccounts);
                if (account == null) {
                    moneyAccounts.add(defaultAccount);
                    record.setAccountId(String.valueOf(defaultAccount.getId()));
                } else {
                    record.setAccountId(String.valueOf(account.getId()));
                }
            }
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
    public int detectFormat(String line, File file) {
        // The layout is read from the file on the first call and cached, so the second check does
        // not reread it; the line argument is not used.
        if (getFormat(file) == ImportFormat.TYPE_0_PC) {
            return 5;
        } else if (getFormat(file) == ImportFormat.TYPE_0_MOBILE) {
            return 2;
        }

        return 25;
    }

    private ImportFormat getFormat(File file) {
        if (format == null) {
            format = detectFormat(file);
        }

        return format;
    }

    // the widest of the first lines decides which bill layout the file has
    private ImportFormat detectFormat(File file) {
        int maxColumns = 0;
        int line = 0;
        int maxLine = 8;
        // Only the first line plus at most eight more are read. String.split drops trailing empty
        // fields, so a line ending in commas counts fewer columns.
        try (FileInputStream fis = new FileInputStream(file)) {
            Scanner scanner = new Scanner(fis, getCharset());
            // An empty or unreadable file throws here. The exception is caught, the column count
            // stays at zero, and the layout becomes TYPE_1.
            String firstLine = scanner.nextLine();
            maxColumns = firstLine.split(",").length;
            while (scanner.hasNextLine()) {
                if (line >= maxLine) {
                    break;
                }
                String text = scanner.nextLine();
                String[] data = text.split(",");
                if (maxColumns <= data.length) {
                    maxColumns = data.length;
                }

                line++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a widest sampled line of 16 fields gives the PC layout, 12 fields the mobile
        // layout, and 9 fields TYPE_1.
        if (maxColumns >= 15) {
            return ImportFormat.TYPE_0_PC;
        }

        if (maxColumns >= 10) {
            return ImportFormat.TYPE_0_MOBILE;
        }
        return ImportFormat.TYPE_1;
    }
}
