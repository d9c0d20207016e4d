/*
 * Binds an account group as a titled five-column grid of account icons. convert sets the group
 * name, then gives the nested RecyclerView a new GridLayoutManager and a new MultiTypeAdapter.
 * That adapter renders each MoneyAccount through AccountIconProvider, and convert fills its list
 * with the group's accounts.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.account.AccountGroupInfo;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;

import app.multitype.BaseItemProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import app.recycler.decor.GridSpacingItemDecoration;
import app.util.DensityUtils;
import app.util2.ItemViewHolder;

public class AccountGroupGridProvider extends BaseItemProvider<AccountGroupInfo, ItemViewHolder> {
    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return ItemViewHolder.create(viewGroup, R.layout.provider_account_group);
    }

    @Override
    protected void convert(ItemViewHolder helper, final AccountGroupInfo item) {
        final Context context = helper.getItemView().getContext();
        TextView textView = helper.findView(R.id.accountGroupTv);
        textView.setText(item.accountGroup.getMoneyAccountGroupName());
        RecyclerView recyclerView = helper.findView(R.id.recyclerView);

        GridLayoutManager manager = new GridLayoutManager(helper.itemView.getContext(), 5);
        // The adapter keeps this same list object, so the accounts added after setAdapter are the
        // ones it shows.
        ArrayList<Object> items = new Items();

        recyclerView.setLayoutManager(manager);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MoneyAccount.class, new AccountIconProvider());
        // Decorations survive view recycling, so adding one on every bind would stack the 6dp
        // spacing; the count check adds it only once per view.
        if (recyclerView.getItemDecorationCount() == 0)
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dpToPx(helper.itemView.getContext(), 6f), false));
        recyclerView.setAdapter(adapter);
        items.addAll(item.accounts);

    }
}
