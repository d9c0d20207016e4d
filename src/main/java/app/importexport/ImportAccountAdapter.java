/*
 * Shows money accounts as rows with a name and a round icon, for picking an account during import.
 * The icon is a drawable found by the name stored in the account and loaded through Glide with a
 * circle crop. Taps go to an optional listener set with setListener.
 */
package app.importexport;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.yzd.habit.valsavan.R;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import itemprovider.ItemProvider;
import viewholder.ProviderViewHolder;

public class ImportAccountAdapter extends ItemProvider<MoneyAccount> {
    public ImportAccountAdapter() {
        super(R.layout.provider_import_account);
    }

    /**
     * Stays null until setListener is called; clicks made before then do nothing.
     */
    private AccountClickListener listener;

    @Override
    public void convert(ProviderViewHolder holder, final MoneyAccount item) {
        Context context = holder.getItemView().getContext();
        holder.setText(R.id.accountNameTv, item.getAccountName());
        String icon = item.getAccountIcon();
        // Resolves the stored icon name to a drawable resource id in the app's own package;
        // getIdentifier returns 0 when no drawable has that name.
        int iconId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        ImageView iconIv = (ImageView) holder.findView(R.id.accountIconIv);
        // CircleCrop is applied as a bitmap transform, so every icon is drawn clipped to a circle
        // whatever the shape of the source drawable.
        com.bumptech.glide.Glide.with(context).load(iconId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconIv);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAccountClick(view, item);
                }
            }
        });
    }

    public void setListener(AccountClickListener listener) {
        this.listener = listener;
    }

    public interface AccountClickListener {
        void onAccountClick(View view, MoneyAccount account);
    }
}
