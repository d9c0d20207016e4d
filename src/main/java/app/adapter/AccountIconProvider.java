/*
 * Renders one MoneyAccount as an icon cell with its name, for the grid built by
 * AccountGroupGridProvider. The icon is found by drawable name and loaded through Glide. A click
 * on type 1 or 2 opens ChooseBankActivity with that type; any other type opens
 * AccountMessageActivity.startNew with the account itself.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.ui.account.AccountMessageActivity;
import com.android.yzd.habit.ui.account.ChooseBankActivity;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import app.util2.ItemViewHolder;

public class AccountIconProvider extends BaseItemProvider<MoneyAccount, ItemViewHolder> {
    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return ItemViewHolder.create(viewGroup, R.layout.provider_account_icon);
    }

    @Override
    protected void convert(ItemViewHolder helper, final MoneyAccount account) {
        final Context context = helper.getItemView().getContext();
        int id = context.getResources().getIdentifier(account.getAccountIcon(), "drawable", context.getPackageName());
        Glide.with(context)
                .load(id)
                .into((ImageView) helper.findView(R.id.accountIconIv));
        helper.setText2(R.id.accountNameTv, account.getAccountName());

        // Both starts cast the item view's context to Activity, so the grid must be inflated with
        // an Activity context, or the click throws ClassCastException.
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (account.getType() == 2 || account.getType() == 1) {
                    ChooseBankActivity.start((Activity) context, account.type);
                } else {
                    AccountMessageActivity.startNew((Activity) context, account);
                }
            }
        });
    }
}
