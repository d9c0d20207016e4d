/*
 * Binds a group title string by setting it on the row's root view, which the layout must make a
 * TextView or the cast fails.
 */
package app.binder;

import android.widget.TextView;

import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import viewholder.QuickViewHolder;

/**
 * A group title of the user centre.
 */
public class TitleBinder extends BaseAdapter<String> {

    public TitleBinder() {
        super(R.layout.item_user_center_title);
    }

    @Override
    protected void convert(QuickViewHolder holder, String title) {
        ((TextView) holder.getItemView()).setText(title);
    }
}
