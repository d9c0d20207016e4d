/*
 * Binds a daily total row by copying the item's income, expense and balance fields into three text
 * views, with no formatting in this class.
 */
package app.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.yzd.habit.bean.DayTotalStaticBean;
import com.yzd.habit.valsavan.R;

import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;

public class DayTotalProvider extends ItemViewBinder<DayTotalStaticBean, ItemViewHolder> {

    @Override protected void onBindViewHolder(ItemViewHolder helper, DayTotalStaticBean item) {
        Context context = helper.getItemView().getContext();
        helper.setText2(R.id.tv_income, item.income);
        helper.setText2(R.id.tv_expend, item.expend);
        helper.setText2(R.id.tv_balance, item.balance);

    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_day_totalstatic);
    }
}
