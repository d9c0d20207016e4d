/*
 * Shows a list dialog of MoneyAccount items, each drawn by ImportAccountAdapter, in a vertical
 * linear layout.
 */
package app.preview;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;

import java.util.List;

import app.importexport.ImportAccountAdapter;
import base.BaseListDialog;

/**
 * Preview of the accounts an import is about to add.
 */
public class MoneyAccountDialog extends BaseListDialog {
    private List<MoneyAccount> moneyAccounts;

    /**
     * Must be called before onCreate. The list is copied into the dialog's items only there, so a
     * later call does not change what is shown.
     */
    public void setMoneyAccounts(List<MoneyAccount> moneyAccounts) {
        this.moneyAccounts = moneyAccounts;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAdapter().register(MoneyAccount.class, new ImportAccountAdapter());
        // Without a list the dialog opens empty.
        if (moneyAccounts != null) {
            getItems().addAll(moneyAccounts);
        }
    }
}
