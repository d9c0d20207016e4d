/*
 * Dialog whose whole layout is one RecyclerView. It is bound to an adapter and item list that
 * exist from construction on, so subclasses can register binders and add items before the view is
 * built. Each call to onCreateView asks the subclass for a fresh layout manager.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yzd.habit.valsavan.R;

import app.base.BaseDialog;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A dialog holding one list. Subclasses register their binders on getAdapter() and fill
 * getItems(), which exist from construction on.
 */
public abstract class BaseListDialog extends BaseDialog {
    private final Items items = new Items();
    /**
     * The adapter is bound to this items list for the dialog's whole life, so changes to
     * getItems() show in the list once the adapter is notified.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    protected abstract RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView);

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public Items getItems() {
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.base_dialog_list, container, false);
        // A new layout manager is made for each new RecyclerView, because one layout manager can
        // serve only one RecyclerView.
        recyclerView.setLayoutManager(createLayoutManager(recyclerView));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
