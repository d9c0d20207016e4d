/*
 * Fills the list of a BaseListDialog in onViewCreated. It registers one binder for accounts and
 * one for the plain string row, rebuilds the items from either the list passed in or the database,
 * and refreshes the adapter. Both binders send a tap into select, which tells the listener and
 * dismisses, so every pick closes the dialog. The setters must run before the view is created,
 * because their values are read only there.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;

import java.util.List;

import app.adapter.AccountContentProvider;
import app.adapter.AccountSelectListener;
import app.util.DensityUtils;
import base.BaseListDialog;
import me.drakeet.multitype.ItemViewBinder;

/**
 * Bottom list of accounts to pick from: the given accounts, or else every account the account
 * setting shows. When editable, a first row "不选择账户" picks no account (null).
 */
public class AccountPickerDialog extends BaseListDialog {

    private static final String NO_ACCOUNT = "不选择账户";

    /**
     * Defaults to true, so the no-account row appears unless setEditable(false) is called.
     */
    private boolean editable = true;
    private List<MoneyAccount> accounts;
    private AccountSelectListener listener;

    public static AccountPickerDialog newInstance() {
        return new AccountPickerDialog();
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    /** null lists every account. */
    public void setAccounts(List<MoneyAccount> accounts) {
        this.accounts = accounts;
    }

    public void setOnAccountSelectListener(AccountSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Items are routed by class: MoneyAccount rows go to AccountContentProvider, and String
        // items, here only the no-account row, go to NoAccountBinder.
        getAdapter().register(MoneyAccount.class, new AccountContentProvider(this::select));
        getAdapter().register(String.class, new NoAccountBinder());
        // Clearing first keeps a recreated view from listing the items twice.
        getItems().clear();
        if (editable) {
            getItems().add(NO_ACCOUNT);
        }
        getItems().addAll(accounts != null ? accounts
                : MoneyAccountDBUtils.getInstants().getAllAccountAutoBySetting(true));
        getAdapter().notifyDataSetChanged();
    }

    /**
     * A null account means the no-account row was chosen; the listener is optional, but the dialog
     * closes either way.
     */
    private void select(MoneyAccount account) {
        if (listener != null) {
            listener.onAccountSelected(account);
        }
        dismiss();
    }

    private class NoAccountBinder extends ItemViewBinder<String, RecyclerView.ViewHolder> {
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            TextView textView = new TextView(parent.getContext());
            int padding = DensityUtils.dp2px(parent.getContext(), 16f);
            textView.setPadding(padding, padding, padding, padding);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the text
            // view.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, String text) {
            ((TextView) holder.itemView).setText(text);
            holder.itemView.setOnClickListener(v -> select(null));
        }
    }
}
