/*
 * Renders a placeholder row from the provider_note_empty layout whose only behaviour is a tap on
 * the whole row, passed on to EmptyClickListener; the NoteEmpty item's contents are never read.
 */
package com.android.yzd.habit.ui.setting.provider.diary;

import android.content.Context;
import android.view.View;

import com.android.yzd.habit.bean.diary.NoteEmpty;
import com.yzd.habit.valsavan.R;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

public class NoteEmptyItemProvider extends BaseAdapter<NoteEmpty> {
    public NoteEmptyItemProvider(Context context) {
        super(R.layout.provider_note_empty);
    }

    public interface EmptyClickListener{
        void onEmptyClick();
    }

    private EmptyClickListener listener;

    @Override
    public void convert(QuickViewHolder holder, NoteEmpty item) {
        // The listener is looked up at click time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onEmptyClick();
                }
            }
        });
    }

    public void setListener(EmptyClickListener listener) {
        this.listener = listener;
    }
}
