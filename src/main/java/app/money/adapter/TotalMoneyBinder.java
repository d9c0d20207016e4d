/*
 * Fills the total-money row with a title chosen by record type, the formatted total, and an
 * average whose title follows the statistic type.
 */
package app.money.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.yzd.habit.bean.TotalMoneyBean;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;

/**
 * The period's total and its average per day (per month for a year page).
 */
public class TotalMoneyBinder extends BaseItemProvider<TotalMoneyBean, ItemViewHolder> {

    @Override
    protected void convert(ItemViewHolder holder, TotalMoneyBean item) {
        // Record type 0 reads as expense; any other value reads as income.
        holder.setText2(R.id.tv_total_title, item.recordType == 0 ? "总支出" : "总收入");
        holder.setText2(R.id.tv_total, FormatUtils.formatYuan(item.money, false));
        holder.setText2(R.id.tv_average_title, item.statisticType == 2 ? "月均" : "日均");
        // A length of zero or less shows 0 instead of dividing. Otherwise the total is split
        // evenly: money 3000 over a length of 30 shows 100.
        holder.setText2(R.id.tv_average, FormatUtils.formatYuan(item.length > 0 ? item.money / item.length : 0, false));
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.provider_total_money);
    }
}
