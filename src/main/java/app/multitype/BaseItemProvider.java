package app.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A MultiType binder whose subclasses create their holder in createViewHolder (or override
 * onCreateViewHolder itself) and fill it in convert (or bindViewHolder).
 */
public abstract class BaseItemProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    @Override
    protected VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected VH createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " creates no view holder");
    }

    @Override
    protected void onBindViewHolder(VH holder, T item) {
        bindViewHolder(holder, item);
    }

    protected void bindViewHolder(VH holder, T item) {
        convert(holder, item);
    }

    protected void convert(VH holder, T item) {
    }
}
