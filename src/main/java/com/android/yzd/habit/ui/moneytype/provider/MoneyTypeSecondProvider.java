/*
 * Binds a MoneyType as a text-only row in a MultiType list: it inflates
 * item_money_type_second_provider and sets only the title, with no icon.
 */
package com.android.yzd.habit.ui.moneytype.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyType;
import com.yalantis.ucrop.R;

import app.util2.ItemViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class MoneyTypeSecondProvider extends ItemViewBinder<MoneyType, ItemViewHolder> {

    public MoneyTypeSecondProvider(Context context) {
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout id is fully qualified with the app's own R class because the imported R
        // belongs to another package.
        return ItemViewHolder.create(viewGroup, com.yzd.habit.valsavan.R.layout.item_money_type_second_provider);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder helper, MoneyType moneyType) {
        ((TextView) helper.findView(R.id.title)).setText(moneyType.getTitle());
    }
}
