package app.saving.model;

import com.android.yzd.habit.bean.SaveMoneyDateType;

/**
 * A repeat frequency offered for a plan.
 */
public class PlanSelectItem {
    public SaveMoneyDateType dateType;
    public String label;

    public PlanSelectItem(SaveMoneyDateType dateType, String label) {
        this.dateType = dateType;
        this.label = label;
    }
}
