/*
 * Binds a MoneyBookType to a two-line row, with its name as the title and its desc below, using
 * the item_book_type_item_provider layout.
 */
package com.android.yzd.habit.ui.book.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyBookType;
import com.yalantis.ucrop.R;

import app.util2.ItemViewHolder;

import app.multitype.BaseItemProvider;

public class BookTypeItemProvider extends BaseItemProvider<MoneyBookType, ItemViewHolder> {

    /**
     * The context argument is accepted but not kept, because convert needs nothing beyond the
     * item.
     */
    public BookTypeItemProvider(Context context) {

    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, com.yzd.habit.valsavan.R.layout.item_book_type_item_provider);
    }

    @Override
    protected void convert(ItemViewHolder helper, MoneyBookType item) {
        TextView title = (TextView) helper.findView(R.id.title);
        TextView desc = (TextView) helper.findView(com.yzd.habit.valsavan.R.id.desc);

        title.setText(item.name);
        desc.setText(item.desc);
    }
}
