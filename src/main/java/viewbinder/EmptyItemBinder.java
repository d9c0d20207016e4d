/*
 * Binds EmptyItem rows to the provider_empty_item layout; the layout alone shows the row, so
 * convert sets nothing.
 */
package viewbinder;

import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import model.EmptyItem;
import viewholder.QuickViewHolder;

public class EmptyItemBinder extends BaseAdapter<EmptyItem> {

    public EmptyItemBinder() {
        super(R.layout.provider_empty_item);
    }

    @Override
    protected void convert(QuickViewHolder holder, EmptyItem item) {
    }
}
