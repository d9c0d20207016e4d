/*
 * Binds a day header row with the date in long or short form, its weekday, and the day's income
 * and expense totals. The host can hide the totals through the public flags.
 */
package app.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.yzd.habit.bean.DayHeader;
import com.yzd.habit.valsavan.R;

import app.util2.DateUtils;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;

public class DayHeaderProvider extends ItemViewBinder<DayHeader, ItemViewHolder> {

    /**
     * The three flags are read on every bind, so a change applies to headers bound afterwards, and
     * rows already on screen keep their old look until they are rebound.
     */
    public boolean showIncome = true;
    public boolean showExpend = true;
    public boolean useLongDate = false;

    @Override protected void onBindViewHolder(ItemViewHolder helper, DayHeader item) {
        Context context = helper.getItemView().getContext();

        if(useLongDate){
            helper.setText2(R.id.tv_sticky_day, DateUtils.formatDate(item.date, 8));
        }else {
            helper.setText2(R.id.tv_sticky_day, DateUtils.formatDate(item.date, 5));
        }
        helper.setText2(R.id.tv_sticky_week, DateUtils.formatDate(item.date, 0));
        helper.setText2(R.id.tv_sticky_income, "收入: " + FormatUtils.formatYuan(item.income, true));
        helper.setText2(R.id.tv_sticky_expend, "支出: " + FormatUtils.formatYuan(item.expend, true));

        // Visibility is set in both directions on every bind, so a recycled row never keeps a
        // hidden state left over from an earlier flag value.
        helper.findView(R.id.tv_sticky_income).setVisibility(showIncome ? View.VISIBLE : View.GONE);
        helper.findView(R.id.tv_sticky_expend).setVisibility(showExpend ? View.VISIBLE : View.GONE);
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_stick_header);
    }
}
