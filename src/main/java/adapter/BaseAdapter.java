package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.multitype.BaseItemProvider;
import viewholder.QuickViewHolder;

/**
 * A binder whose rows are inflated from one layout and held in a QuickViewHolder.
 */
public abstract class BaseAdapter<T> extends BaseItemProvider<T, QuickViewHolder> {
    private final int layoutRes;

    public BaseAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected QuickViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new QuickViewHolder(inflater.inflate(layoutRes, parent, false));
    }
}
