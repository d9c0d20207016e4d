package app.money;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.yzd.habit.valsavan.R;

import app.util.MmkvUtils;

public class MoneyColors {
    private static int incomeColor;
    private static int expenseColor;

    public static int getIncomeColor(Context context) {
        // 0 means the color has not been resolved yet, and it is then cached until
        // clearColorCache. A setting value of 2 shows income in red and any other value shows
        // it in green.
        if (incomeColor == 0) {
            if (2 == MmkvUtils.getInt("SETTING_MONEY_SHOW_COLOR")) {
                incomeColor = context.getResources().getColor(R.color.color_money_red);
            } else {
                incomeColor = context.getResources().getColor(R.color.color_money_green);
            }
        }
        return incomeColor;
    }

    public static int getExpenseColor(Context context) {
        // Always the opposite of the income color under the same setting.
        if (expenseColor == 0) {
            if (2 == MmkvUtils.getInt("SETTING_MONEY_SHOW_COLOR")) {
                expenseColor = context.getResources().getColor(R.color.color_money_green);
            } else {
                expenseColor = context.getResources().getColor(R.color.color_money_red);
            }
        }
        return expenseColor;
    }

    public static Spanned getColorHint(int type){
        if (1 == type) {
            return Html.fromHtml("<font color='#f16364'>红色支出</font>，<font color='#67bf74'>绿色收入</font>");
        } else {
            return Html.fromHtml("<font color='#67bf74'>绿色支出</font>，<font color='#f16364'>红色收入</font>");
        }
    }
    /**
     * Call this after the color setting changes, otherwise the getters keep returning the old
     * colors.
     */
    public static void clearColorCache(){
        expenseColor = 0;
        incomeColor = 0;
    }
}
