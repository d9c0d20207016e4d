package app.saving.model;

import com.android.yzd.habit.bean.SaveMoney;

/**
 * The "add a deposit" cell at the end of a flexible plan's detail grid.
 */
public class AddSavingRecordItem {
    public SaveMoney saveMoney;

    public AddSavingRecordItem(SaveMoney saveMoney) {
        this.saveMoney = saveMoney;
    }
}
