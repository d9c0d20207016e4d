package com.android.yzd.habit.ui.setting.provider.diary;

import android.content.Context;

import com.yzd.habit.valsavan.R;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

/**
 * Footer appended to a note while it is captured for sharing: the app's name under the note.
 */
public class NoteFooterProvider extends BaseAdapter<Integer> {

    public NoteFooterProvider(Context context) {
        super(R.layout.provider_note_footer);
    }

    @Override
    public void convert(QuickViewHolder holder, Integer item) {
    }
}
