/*
 * Binds a BookCoverItem to a cover tile: the image through ImageLoader, a text mask that labels
 * the upload tile or the default cover, and a delete icon whose tap is reported through
 * OnDeleteListener.
 */
package com.android.yzd.habit.ui.book.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.habit.bean.book.BookCoverItem;
import com.yalantis.ucrop.R;

import app.util2.ItemViewHolder;

import app.util2.ImageLoader;

import app.multitype.BaseItemProvider;

public class BookCoverItemProvider extends BaseItemProvider<BookCoverItem, ItemViewHolder> {

    private boolean deletable;
    private Context context;

    public BookCoverItemProvider(Context context) {
        this.context = context;
    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, com.yzd.habit.valsavan.R.layout.item_book_cover_item_provider);
    }

    @Override
    protected void convert(ItemViewHolder helper, final BookCoverItem item) {
        ImageView icon = (ImageView) helper.findView(R.id.icon);
        TextView mask = (TextView) helper.findView(com.yzd.habit.valsavan.R.id.mask);
        ImageView delicon = (ImageView) helper.findView(com.yzd.habit.valsavan.R.id.delicon);

        ImageLoader.load(context, item.imageUrl, icon);

        // isUpload is checked first, so a tile flagged as both upload and default shows the upload
        // label.
        if (item.isUpload) {
            mask.setVisibility(View.VISIBLE);
            mask.setText("+ 上传图片");
        } else if (item.isDefault){
            mask.setVisibility(View.VISIBLE);
            mask.setText("默认");
        } else {
            mask.setVisibility(View.GONE);
        }
        // The upload tile never gets a delete icon; other tiles show it only while deletable is
        // true.
        delicon.setVisibility(deletable && !item.isUpload ? View.VISIBLE : View.GONE);
        // The click handler is set on every bind, so a recycled holder reports the item it
        // currently shows rather than an earlier one; while listener is null the tap does nothing.
        delicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BookCoverItemProvider.this.listener != null) BookCoverItemProvider.this.listener.onDelete(item);
            }
        });
    }

    private OnDeleteListener listener;

    /**
     * Callback receiving the cover item whose delete icon was tapped.
     */
    public interface OnDeleteListener{
        void onDelete(BookCoverItem item);
    }
}
