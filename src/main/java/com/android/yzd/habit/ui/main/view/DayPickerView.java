package com.android.yzd.habit.ui.main.view;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.DayPickerProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Grid of the days 1 to 31 of a month, seven a row. A tap hands the day to the listener as
 * Message.what.
 */
public class DayPickerView extends RecyclerView {

    private final DayPickerProvider provider = new DayPickerProvider();

    public DayPickerView(Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 7));
        Items items = new Items();
        for (int day = 1; day <= 31; day++) {
            items.add(day);
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(Integer.class, provider);
        setAdapter(adapter);
    }

    public void setListener(Handler.Callback callback) {
        provider.setCallback(callback);
    }
}
