/*
 * Fills a note header from one date string, passing it to DateFormatUtil.formatDatePart with a
 * different part selector for each of the day, month, year, week and time views.
 */
package com.android.yzd.habit.ui.setting.provider.diary;

import android.content.Context;

import com.yzd.habit.valsavan.R;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

import app.util2.DateFormatUtil;

public class NoteHeaderProvider extends BaseAdapter<String> {

    public NoteHeaderProvider(Context context) {
        super(R.layout.provider_note_header);
    }

    @Override
    public void convert(QuickViewHolder holder, String item) {
        holder.setText(R.id.tv_day, DateFormatUtil.formatDatePart(item, 1));
        holder.setText(R.id.tv_month, DateFormatUtil.formatDatePart(item, 2));
        holder.setText(R.id.tv_year, DateFormatUtil.formatDatePart(item, 4));
        holder.setText(R.id.tv_week, DateFormatUtil.formatDatePart(item, 0));
        holder.setText(R.id.tv_time, DateFormatUtil.formatDatePart(item, 3));
    }
}
