package com.android.yzd.habit.ui.main.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.yzd.habit.bean.book.BookCoverItem;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import app.util2.ImageLoader;
import app.util2.ItemViewHolder;

/**
 * One thumbnail in a record's image grid.
 */
public class MoneyRecordImgItemProvider extends BaseItemProvider<BookCoverItem, ItemViewHolder> {

    private Context context;

    public MoneyRecordImgItemProvider(Context context) {
        this.context = context;
    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_money_record_img);
    }

    @Override
    protected void convert(ItemViewHolder helper, BookCoverItem item) {
        ImageLoader.load(context, item.imageUrl, (ImageView) helper.findView(R.id.image0));
    }
}
