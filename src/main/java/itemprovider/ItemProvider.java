package itemprovider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.multitype.BaseItemProvider;
import viewholder.ProviderViewHolder;

/**
 * A binder whose rows are inflated from one layout and held in a ProviderViewHolder.
 */
public abstract class ItemProvider<T> extends BaseItemProvider<T, ProviderViewHolder> {
    private final int layoutRes;

    public ItemProvider(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ProviderViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProviderViewHolder(inflater.inflate(layoutRes, parent, false));
    }
}
