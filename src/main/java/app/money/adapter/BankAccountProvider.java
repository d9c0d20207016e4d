/*
 * Binds a money account into a list row. The account's stored icon name is looked up as a drawable
 * and loaded with Glide, the account name is shown, and a tap opens the account detail screen for
 * that account.
 */
package app.money.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.ui.account.AccountMessageActivity;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;

public class BankAccountProvider extends ItemViewBinder<MoneyAccount, ItemViewHolder> {

    @Override protected void onBindViewHolder(ItemViewHolder holder, MoneyAccount account) {
        Context context = holder.getItemView().getContext();
        // getIdentifier resolves the stored icon string to a drawable id in this app's package,
        // and a name with no matching drawable gives 0.
        int iconResId = context.getResources().getIdentifier(account.getAccountIcon(),"drawable", context.getPackageName());

        Glide.with(context).load(iconResId).into((ImageView) holder.findView(R.id.bankIconIv));
        holder.setText2(R.id.accountNameTv, account.getAccountName());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The row view's context is cast to Activity, so the list must be hosted directly
                // in an Activity.
                AccountMessageActivity.startNew((Activity) v.getContext(),account);
            }
        });
    }

    @Override protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.provider_bank);
    }

}
