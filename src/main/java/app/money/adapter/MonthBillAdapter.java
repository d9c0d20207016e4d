/*
 * Shows one MonthBillItem per row, with the month label and the income, expense and balance
 * formatted by formatAmountLong. Tapping a row opens MonthBillDetailActivity with bookId and the
 * row's item.
 */
package app.money.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.yzd.habit.bean.MonthBillItem;
import com.android.yzd.habit.ui.main.MonthBillDetailActivity;
import com.yzd.habit.valsavan.R;

import app.util2.FormatUtils;
import adapter.BaseAdapter;
import viewholder.QuickViewHolder;

public class MonthBillAdapter extends BaseAdapter<MonthBillItem> {
    /**
     * Read only when a row is clicked, so setBookId also affects rows that are already bound.
     */
    private int bookId;

    public MonthBillAdapter() {
        super(R.layout.provider_month_bill);
    }

    @Override
    public void convert(QuickViewHolder holder, final MonthBillItem item) {
        holder.setText(R.id.monthTv, item.getMonth() + "月");

        TextView incomeMoneyTv = (TextView) holder.getView(R.id.incomeMoneyTv);
        TextView expandMonthTv = (TextView) holder.getView(R.id.expandMoneyTv);
        TextView balanceMoneyTv = (TextView) holder.getView(R.id.balanceMoneyTv);
        // Each amount is narrowed to int before formatting.
        incomeMoneyTv.setText(FormatUtils.formatAmountLong((int)item.getIncomeMoney(), true));
        expandMonthTv.setText(FormatUtils.formatAmountLong((int)item.getExpandMoney(), true));
        balanceMoneyTv.setText(FormatUtils.formatAmountLong((int)item.getBalanceMoney(), true));

        // The listener is replaced on every bind so that it captures the item now shown in this
        // row.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthBillDetailActivity.start(v.getContext(), bookId, item);
            }
        });
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }
}
