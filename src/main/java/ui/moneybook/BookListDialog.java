/*
 * Base for the book pickers. A subclass supplies the title, registers item binders on a
 * MultiTypeAdapter and returns the rows. onCreateView inflates the shared layout, wires these
 * together and sends taps to onPick. Subclasses override onPick to act before or instead of
 * reporting, and they can reach recyclerView once the view exists.
 */
package ui.moneybook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yzd.habit.valsavan.R;

import java.util.List;

import app.base.BaseDialog;
import app.util2.ItemClickSupport;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A titled list dialog: a tapped row is handed to onPick, which by default reports its position
 * and item through callback.
 */
public abstract class BookListDialog extends BaseDialog {
    protected RecyclerView recyclerView;
    protected final Items items = new Items();

    protected abstract String getTitle();

    protected abstract void register(MultiTypeAdapter adapter);

    protected abstract List<?> loadItems();

    protected void onPick(int position, Object item) {
        callback.onResultCallBack(position, item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_money_type_first_select, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Binders are registered before the items are set, so every row class returned by
        // loadItems has a binder when the list first draws.
        register(adapter);
        // items outlives the view, so it is cleared first; otherwise recreating the view would
        // duplicate the rows.
        items.clear();
        items.addAll(loadItems());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.get(recyclerView).setListener(new ItemClickSupport.ItemClickCallback() {
            @Override
            public void onItemClick(MultiTypeAdapter multiAdapter, View v, int position) {
                // Drops taps whose position is outside the list, such as -1 for a row being
                // removed.
                if (position >= 0 && position < items.size()) {
                    onPick(position, items.get(position));
                }
            }
        });
        return view;
    }
}
