/*
 * Describes saving plans. Each SaveMoneyType gets a fixed SavingPlan with titles, text and colour,
 * and each SaveMoneyDateType gets a label. getPeriodCount and getCalendar work out a plan's
 * schedule, and computeEndDate chains them to find the last period's date from a SaveMoney.
 * getMoneyType and toMoneyType turn a plan or a stored SaveMoney into a MoneyType so icon views
 * can draw it.
 */
package app.saving.model;

import android.graphics.Color;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyDateType;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The plan types on offer, their repeat frequencies, and the dates and counts of their periods.
 */
public class SaveMoneyTypeUtils {

    private static final String ICON = "ic_saving_plan";

    public static List<SavingPlan> getSavingPlans() {
        List<SavingPlan> plans = new ArrayList<>();
        // Plans come in enum declaration order, one per constant.
        for (SaveMoneyType type : SaveMoneyType.values()) {
            plans.add(getTypeInfo(type));
        }
        return plans;
    }

    public static SavingPlan getTypeInfo(SaveMoneyType type) {
        switch (type) {
            case SAVE_DAY365:
                return new SavingPlan(type, "365天存钱法", "365天", "每天存一笔，每天比前一天多存一点，坚持365天", Color.parseColor("#FF7043"), R.drawable.ic_saving_plan);
            case SAVE_WEEK52:
                return new SavingPlan(type, "52周存钱法", "52周", "每周存一笔，每周比前一周多存一点，坚持52周", Color.parseColor("#42A5F5"), R.drawable.ic_saving_plan);
            case SAVE_MONTH12:
                return new SavingPlan(type, "12存单法", "12存单", "每月存入相同金额，坚持12个月", Color.parseColor("#66BB6A"), R.drawable.ic_saving_plan);
            case SAVE_NORM:
                return new SavingPlan(type, "定额存钱法", "定额", "按固定频率每期存入相同金额", Color.parseColor("#AB47BC"), R.drawable.ic_saving_plan);
            case SAVE_FREE:
                return new SavingPlan(type, "自由存钱法", "自由", "定好目标和期数，每期存多少自己决定", Color.parseColor("#FFA726"), R.drawable.ic_saving_plan);
            case SAVE_INCREMENT:
                return new SavingPlan(type, "递增存钱法", "递增", "按固定频率存钱，每期比上一期多存一点", Color.parseColor("#26A69A"), R.drawable.ic_saving_plan);
            // Reached by SAVE_FLEXIBLE and by any constant without its own case, which would also
            // be described as flexible.
            default:
                return new SavingPlan(type, "弹性存钱法", "弹性", "只定目标金额，随时存入任意金额", Color.parseColor("#EC407A"), R.drawable.ic_saving_plan);
        }
    }

    public static List<PlanSelectItem> getPlanSelectItems() {
        List<PlanSelectItem> items = new ArrayList<>();
        for (SaveMoneyDateType dateType : SaveMoneyDateType.values()) {
            items.add(getDateTypeItem(dateType));
        }
        return items;
    }

    public static PlanSelectItem getDateTypeItem(SaveMoneyDateType dateType) {
        // Labels are picked by ordinal, so they must stay in the same order as the
        // SaveMoneyDateType constants. A sixth constant would throw
        // ArrayIndexOutOfBoundsException.
        String[] labels = {"每天", "每周", "每月", "每季度", "每年"};
        return new PlanSelectItem(dateType, labels[dateType.ordinal()]);
    }

    public static MoneyType getMoneyType(SavingPlan plan) {
        MoneyType moneyType = new MoneyType();
        moneyType.setIcon(ICON);
        // Masks off the alpha byte and prints six hex digits. For example, the 365-day colour
        // parsed from #FF7043 is 0xFFFF7043, which comes back as #FF7043.
        moneyType.setColor(String.format("#%06X", plan.color & 0xFFFFFF));
        moneyType.setTitle(plan.title);
        return moneyType;
    }

    /**
     * The plan's own icon and colour as a MoneyType, for icon views. Null gives null.
     */
    public static MoneyType toMoneyType(SaveMoney saveMoney) {
        if (saveMoney == null) {
            return null;
        }
        MoneyType moneyType = new MoneyType();
        // Takes icon, colour and title as stored on the plan, not from getTypeInfo.
        moneyType.setIcon(saveMoney.getIcon());
        moneyType.setColor(saveMoney.getColor());
        moneyType.setTitle(saveMoney.getTitle());
        return moneyType;
    }

    /**
     * 365 days, 52 weeks and 12 months are fixed; the other scheduled types run for the number of
     * periods the user entered. Flexible plans have no periods.
     */
    public static int getPeriodCount(SaveMoneyType type, int days) {
        switch (type) {
            case SAVE_DAY365:
                return 365;
            case SAVE_WEEK52:
                return 52;
            case SAVE_MONTH12:
                return 12;
            case SAVE_FLEXIBLE:
                return 0;
            default:
                // Fixed-amount, free and increment plans use the entered count as is, so 0 or a
                // negative value means no periods for computeEndDate.
                return days;
        }
    }

    /**
     * Date of period `index` (from 0) counted from the start date, or null without a start date
     * or for a flexible plan.
     */
    public static Calendar getCalendar(Date startDate, SaveMoneyType type, SaveMoneyDateType dateType, int index) {
        if (startDate == null || type == SaveMoneyType.SAVE_FLEXIBLE) {
            return null;
        }
        // The three fixed plans ignore the passed frequency, so a 52-week plan always steps by
        // weeks.
        if (type == SaveMoneyType.SAVE_DAY365) {
            dateType = SaveMoneyDateType.EVERY_DAY;
        } else if (type == SaveMoneyType.SAVE_WEEK52) {
            dateType = SaveMoneyDateType.EVERY_WEEK;
        } else if (type == SaveMoneyType.SAVE_MONTH12) {
            dateType = SaveMoneyDateType.EVERY_MONTH;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // For other plans dateType must not be null, since switching on a null enum throws
        // NullPointerException.
        switch (dateType) {
            case EVERY_DAY:
                calendar.add(Calendar.DAY_OF_MONTH, index);
                break;
            case EVERY_WEEK:
                calendar.add(Calendar.WEEK_OF_YEAR, index);
                break;
            case EVERY_MONTH:
                // Calendar.add keeps the day in range: a start on the 31st plus one month lands on
                // the last day of a shorter month.
                calendar.add(Calendar.MONTH, index);
                break;
            case EVERY_QUARTER:
                // A quarter is three months, so index 2 is six months after the start.
                calendar.add(Calendar.MONTH, index * 3);
                break;
            case EVERY_YEAR:
                calendar.add(Calendar.YEAR, index);
                break;
        }
        return calendar;
    }

    /**
     * Date of the last period, or null when the plan has none.
     */
    public static Calendar computeEndDate(SaveMoney saveMoney, Date startDate) {
        int count = getPeriodCount(saveMoney.getTypeEnum(), saveMoney.getDays());
        if (count <= 0) {
            return null;
        }
        // Periods count from 0, so the last one is count - 1. A 52-week plan, for example, ends 51
        // weeks after its start.
        return getCalendar(startDate, saveMoney.getTypeEnum(), saveMoney.getDateTypeEnum(), count - 1);
    }
}
