/*
 * Binds an account group as a header with its name and summed total above a collapsible,
 * drag-sortable list of its accounts. convert computes the total, wires the header click to toggle
 * and persist the expanded flag, and sorts the accounts by orderNum. It shows them through an
 * AccountAdapter whose row clicks open AccountDetailActivity. A DragSortCallback over the same
 * list and adapter hands a long-click and an action-up position to reorderAccounts. That method
 * writes every account's list index back as its orderNum and saves it, so the next sort reproduces
 * the current list order.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.account.AccountGroupInfo;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountGroupDBUtils;
import com.android.yzd.habit.ui.account.AccountDetailActivity;
import com.yzd.habit.valsavan.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.callback2.MoneyAccountListener;
import app.drag.DragSortCallback;
import app.multitype.BaseItemProvider;
import app.recycler.decor.SpacingItemDecoration;
import app.util.DensityUtils;
import app.util.LogUtils;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;

public class AccountGroupProvider extends BaseItemProvider<AccountGroupInfo, ItemViewHolder> {

    /**
     * Does nothing when either position is negative or the two are equal. Otherwise it renumbers
     * from the list's current order rather than moving anything itself: index 0 gets orderNum 0,
     * index 1 gets 1, and so on.
     */
    private static void reorderAccounts(List accounts, Integer longClickPosition, Integer actionUpPosition) {
        if (longClickPosition < 0 || longClickPosition == actionUpPosition || actionUpPosition < 0) return;

        LogUtils.logDebug("dragList",
                "account list drag . "
                        + " size=" + accounts.size()
                        + "，longClickPosition=" + longClickPosition
                        + "， ActionUpPosition=" + actionUpPosition);

        // Every account is saved, not just the moved ones. An exception is printed and stops the
        // loop, leaving earlier accounts saved with new numbers and later ones unchanged.
        try {
            for (int i = 0; i < accounts.size(); i++) {
                ((MoneyAccount) accounts.get(i)).orderNum = i;
                MoneyAccountDBUtils.getInstants().insertOrReplace((MoneyAccount) accounts.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return ItemViewHolder.create(viewGroup, R.layout.provider_account_group_money);
    }

    @Override
    protected void convert(ItemViewHolder helper, final AccountGroupInfo item) {
        Context context = helper.getItemView().getContext();
        TextView textView = helper.findView(R.id.accountGroupTv);
        RecyclerView recyclerView = helper.findView(R.id.recyclerView);
        textView.setText(item.accountGroup.getMoneyAccountGroupName());

        LogUtils.logDebug("", "dragList item.="
                + item.accountGroup.getMoneyAccountGroupName()
                + ", " + item.accounts.size());

        // Only accounts counted toward the total are summed, and credit-type accounts add their
        // card balance instead of money. For example, money of 10000 plus a credit balance of
        // -2000 gives 8000.
        int total = 0;
        for (MoneyAccount account : item.accounts) {
            if (account.getIncludeTotal()) {
                if (MoneyAccount.isCreditType(account.getGroupType())) {//是信用类型
                    total = total + account.getNewCreditCardPayInt();
                } else {
                    total = total + account.money;
                }
            }
        }

        TextView accountTotal = helper.findView(R.id.accountTotal);
        accountTotal.setText(FormatUtils.formatYuan(total, false));

        // Toggles the list and divider together and saves the flag, so the next bind restores the
        // same state.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    helper.findView(R.id.line).setVisibility(View.GONE);
                    item.accountGroup.setIsExpend(false);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    helper.findView(R.id.line).setVisibility(View.VISIBLE);
                    item.accountGroup.setIsExpend(true);
                }
                MoneyAccountGroupDBUtils.getInstants().insertOrReplace(item.accountGroup);
            }
        });
        List accountList = item.accounts;
        // Sorts item.accounts in place by ascending orderNum. A null on either side compares as
        // equal, and because the sort is stable such accounts keep their relative order.
        Collections.sort(accountList, new Comparator<MoneyAccount>() {
            @Override
            public int compare(MoneyAccount o1, MoneyAccount o2) {
                if (o1.orderNum != null && o2.orderNum != null) {
                    return o1.orderNum - o2.orderNum;
                }
                return 0;
            }

        });

        // Rows open the account's detail screen; the adapter shows the sorted list itself, not a
        // copy.
        final AccountAdapter adapter = new AccountAdapter(context, accountList, new MoneyAccountListener() {
            @Override
            public void onMoneyAccount(MoneyAccount account) {
                AccountDetailActivity.start(context, account);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // a rebind replaces the helper of the earlier bind and keeps a single spacing
        ItemTouchHelper oldHelper = (ItemTouchHelper) recyclerView.getTag(R.id.recyclerView);
        if (oldHelper != null) oldHelper.attachToRecyclerView(null);
        // Adds the spacing only on the first bind of this view, since decorations stay on a
        // recycled RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0)
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(helper.itemView.getContext(), 0.5f)));

        // The callback shares the list and adapter that are on screen, and its two positions are
        // passed to reorderAccounts with that same list.
        DragSortCallback<?> callback = new DragSortCallback<>(accountList, adapter, (longClickPosition, actionUpPosition) -> reorderAccounts(accountList, longClickPosition, actionUpPosition));

        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        // Stored on the view so the next bind can find this helper and detach it before attaching
        // its replacement.
        recyclerView.setTag(R.id.recyclerView, touchHelper);



        // Visibility is set from the saved flag on every bind, since a recycled view may still
        // show another group's expanded state.
        if (item.accountGroup.getIsExpend()) {
            recyclerView.setVisibility(View.VISIBLE);
            helper.findView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            helper.findView(R.id.line).setVisibility(View.GONE);
        }
    }
}
