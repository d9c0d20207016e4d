/*
 * Binds a MoneyType as a row in a MultiType list: it inflates item_money_type_first_item_provider,
 * sets the title text, and hands the whole object to MoneyTypeIconView to draw its icon.
 */
package com.android.yzd.habit.ui.moneytype.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import app.util2.ItemViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class FirstMoneyTypeProvider extends ItemViewBinder<MoneyType, ItemViewHolder> {

    /**
     * The context argument is not stored; the binder keeps no state of its own.
     */
    public FirstMoneyTypeProvider(Context context) {
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemViewHolder.create(viewGroup, R.layout.item_money_type_first_item_provider);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder helper, MoneyType moneyType) {
        MoneyTypeIconView imageView = helper.findView(R.id.iconView);
        TextView title = (TextView) helper.findView(R.id.title);
        title.setText(moneyType.getTitle());
        imageView.setData(moneyType);
    }
}
