/*
 * Fills the tv_year_month heading from a date string, formatted through formatDatePart with part
 * selector 6 and framed between two diamond marks with two spaces on each side.
 */
package com.android.yzd.habit.ui.setting.provider.diary;

import android.content.Context;

import com.yzd.habit.valsavan.R;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

import app.util2.DateFormatUtil;

public class NoteItemHeaderProvider extends BaseAdapter<String> {

    public NoteItemHeaderProvider(Context context) {
        super(R.layout.provider_note_item_header);
    }

    @Override
    public void convert(QuickViewHolder holder, String item) {
        holder.setText(R.id.tv_year_month, "◆  "+ DateFormatUtil.formatDatePart(item, 6)+"  ◆");
    }
}
