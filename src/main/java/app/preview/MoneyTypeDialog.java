/*
 * Shows a list dialog of MoneyType items, each drawn by ImportTypeAdapter, in a vertical linear
 * layout.
 */
package app.preview;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyType;

import java.util.List;

import app.importexport.ImportTypeAdapter;
import base.BaseListDialog;

/**
 * Preview of the categories an import is about to add.
 */
public class MoneyTypeDialog extends BaseListDialog {
    private List<MoneyType> moneyTypes;

    /**
     * Call this before onCreate, the only place where the list is copied into the shown items.
     */
    public void setMoneyTypes(List<MoneyType> moneyTypes) {
        this.moneyTypes = moneyTypes;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder is registered before any items are added, so every MoneyType has a view type.
        // A null list leaves the dialog empty.
        getAdapter().register(MoneyType.class, new ImportTypeAdapter());
        if (moneyTypes != null) {
            getItems().addAll(moneyTypes);
        }
    }
}
