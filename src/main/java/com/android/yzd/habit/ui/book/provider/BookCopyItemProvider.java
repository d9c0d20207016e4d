/*
 * Binds a MoneyBook to a compact row with its name, a selection mark and an optional icon, using
 * the item_book_copy_provider layout.
 */
package com.android.yzd.habit.ui.book.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ItemViewHolder;

import com.android.yzd.habit.bean.MoneyBook;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.R;

import app.multitype.BaseItemProvider;

public class BookCopyItemProvider extends BaseItemProvider<MoneyBook, ItemViewHolder> {

    private Context context;
    public BookCopyItemProvider(Context context) {
        this.context = context;
    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, com.yzd.habit.valsavan.R.layout.item_book_copy_provider);
    }

    @Override
    protected void convert(ItemViewHolder helper, MoneyBook item) {
        TextView title = (TextView) helper.findView(R.id.title);
        ImageView icon = (ImageView) helper.findView(R.id.icon);
        ImageView curSel = (ImageView) helper.findView(com.yzd.habit.valsavan.R.id.curSel);

        title.setText(item.getName());
        // The mark's selected state follows isSelect, and any nonzero value counts as selected.
        curSel.setSelected(item.getIsSelect() != 0);

        // An image string starting with "http" is loaded as a URL; any other non-empty string is
        // taken as a drawable resource name and resolved to an id in the app package. An empty or
        // null image makes the icon INVISIBLE, which keeps its space in the row.
        if (!TextUtils.isEmpty(item.getImage())) {
            if (item.getImage().startsWith("http")) {
                Glide.with(context).load(item.getImage()).into(icon);
            } else {
                int imageResId = context.getResources().getIdentifier(item.getImage(), "drawable", context.getPackageName());
                Glide.with(context).load(imageResId).into(icon);
            }
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
    }

}
