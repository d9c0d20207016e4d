package app.saving.model;

import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyRecord;

/**
 * One period (or one stored deposit of a flexible plan) in a plan's detail grid.
 */
public class SavingDetailItem {
    public SaveMoney saveMoney;
    public SaveMoneyRecord record;
    public int periodIndex;
    public long accumulated;
}
