/*
 * Binds a MoneyBook to a full card in the book list: background image, name, creation date, a mark
 * for the selected book, a more button and a line of totals. Tapping more opens
 * BookSettingActivity for that book. The totals come from two MoneyRecordDBUtils queries made on
 * each bind.
 */
package com.android.yzd.habit.ui.book.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.book.BookSettingActivity;
import com.yalantis.ucrop.R;

import app.util2.ImageLoader;

import java.util.Date;

import app.util2.DateUtils;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;

import app.multitype.BaseItemProvider;

public class BookItemProvider extends BaseItemProvider<MoneyBook, ItemViewHolder> {

    private Context context;
    public BookItemProvider(Context context) {
        this.context = context;
    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, com.yzd.habit.valsavan.R.layout.item_book_provider);
    }

    @Override
    protected void convert(ItemViewHolder helper, final MoneyBook item) {
        ImageLoader.load(context, item.getImage(), (ImageView) helper.findView(com.yzd.habit.valsavan.R.id.bg));

        TextView title = (TextView) helper.findView(R.id.title);
        TextView desc = (TextView) helper.findView(com.yzd.habit.valsavan.R.id.desc);
        TextView time = (TextView) helper.findView(R.id.time);
        ImageView more = (ImageView) helper.findView(com.yzd.habit.valsavan.R.id.more);
        ImageView curSel = (ImageView) helper.findView(com.yzd.habit.valsavan.R.id.curSel);

        title.setText(item.getName());
        // A createTime of zero or less counts as unknown, so the date is hidden with INVISIBLE.
        if (item.getCreateTime() > 0) {
            // Only the date part (the first 10 characters) of the formatted date-time is kept.
            time.setText("创建于" + FormatUtils.formatDateTime(new Date(item.getCreateTime())).substring(0, 10));
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.INVISIBLE);
        }
        curSel.setSelected(item.getIsSelect() != 0);
        // The mark is selected and visible only for a book with nonzero isSelect; other books
        // remove it with GONE.
        curSel.setVisibility(item.getIsSelect() != 0 ? View.VISIBLE : View.GONE);

        // item is final, so the listener captures the book bound by this call.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookSettingActivity.start(context, item);
            }
        });

        // The second argument picks the direction: 1 gives the income total and 0 the expense
        // total, as the labels below show.
        int totalIn = MoneyRecordDBUtils.getInstants().getMoneyBookTotalInOrOut(item.id, 1);
        int totalOut = MoneyRecordDBUtils.getInstants().getMoneyBookTotalInOrOut(item.id, 0);
        // The balance is income minus expense; for example 5000 in and 3200 out give 1800, and it
        // goes negative when spending exceeds income.
        desc.setText("总支出 "+ FormatUtils.formatYuan(totalOut, false) + "  |  总收入 " + FormatUtils.formatYuan(totalIn, false)+ "  |  结余 " +
                FormatUtils.formatYuan(totalIn - totalOut, false));
    }
}
