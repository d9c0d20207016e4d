/*
 * Shows money types as rows with a title and an icon drawn by MoneyTypeIconView from the type
 * itself, for choosing a type during import. Taps report the view and the type to a listener set
 * through setListener; with no listener set, taps do nothing.
 */
package app.importexport;

import android.content.Context;
import android.view.View;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;
import itemprovider.ItemProvider;
import viewholder.ProviderViewHolder;

public class ImportTypeAdapter extends ItemProvider<MoneyType> {
    public ImportTypeAdapter() {
        super(R.layout.provider_import_type);
    }

    private TypeClickListener listener;

    @Override
    public void convert(ProviderViewHolder holder, final MoneyType item) {
        Context context = holder.getItemView().getContext();
        holder.setText(R.id.accountNameTv, item.getTitle());
        MoneyTypeIconView iconView = (MoneyTypeIconView) holder.findView(R.id.accountIconIv);
        iconView.setData(item);

        // Rebinding replaces the handler, so the item captured in the closure always matches the
        // row on screen.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTypeClick(view, item);
                }
            }
        });

    }

    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }

    public interface TypeClickListener {
        void onTypeClick(View view, MoneyType type);
    }
}
