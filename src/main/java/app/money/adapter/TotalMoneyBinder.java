package app.money.adapter;

import com.android.yzd.habit.bean.TotalMoneyBean;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import app.util2.FormatUtils;
import viewholder.QuickViewHolder;

/**
 * The period's total and its average per day (per month for a year page).
 */
public class TotalMoneyBinder extends BaseAdapter<TotalMoneyBean> {

    public TotalMoneyBinder() {
        super(R.layout.provider_total_money);
    }

    @Override
    protected void convert(QuickViewHolder holder, TotalMoneyBean item) {
        holder.setText(R.id.tv_total_title, item.recordType == 0 ? "总支出" : "总收入");
        holder.setText(R.id.tv_total, FormatUtils.formatYuan(item.money, false));
        holder.setText(R.id.tv_average_title, item.statisticType == 2 ? "月均" : "日均");
        holder.setText(R.id.tv_average, FormatUtils.formatYuan(item.length > 0 ? item.money / item.length : 0, false));
    }
}
