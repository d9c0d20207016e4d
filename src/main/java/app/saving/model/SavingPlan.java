package app.saving.model;

import com.android.yzd.habit.bean.SaveMoneyType;

import java.io.Serializable;

/**
 * One kind of saving plan as offered in the plan list: its type, names, colour and icon.
 */
public class SavingPlan implements Serializable {
    public SaveMoneyType saveType;
    public String title;
    public String label;
    public String description;
    public int color;
    public int iconRes;

    public SavingPlan(SaveMoneyType saveType, String title, String label, String description, int color, int iconRes) {
        this.saveType = saveType;
        this.title = title;
        this.label = label;
        this.description = description;
        this.color = color;
        this.iconRes = iconRes;
    }
}
