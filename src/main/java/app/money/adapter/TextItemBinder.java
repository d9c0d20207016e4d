/*
 * Binds one label-and-value row of a record's detail list from a MoneyRecordDetailItem into a
 * holder inflated from the detail text layout. Only items whose showType is TYPE_ICON also get the
 * money type icon, filled from typeData.
 */
package app.money.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.yzd.habit.bean.MoneyRecordDetailItem;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;

/**
 * One label/value row of the record detail; an icon row also shows its money type's icon.
 */
public class TextItemBinder extends ItemViewBinder<MoneyRecordDetailItem, ItemViewHolder> {

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.recedit_item_detail_text);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, MoneyRecordDetailItem item) {
        holder.setText2(R.id.tv_title, item.title);
        holder.setText2(R.id.tv_value, item.value);
        MoneyTypeIconView iconView = holder.findView(R.id.iconView);
        // Both branches set visibility because RecyclerView reuses holders. Without the else
        // branch, a row that once showed an icon would keep it for a plain text item.
        if (item.showType == MoneyRecordDetailItem.showTypes.TYPE_ICON) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setData(item.typeData);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
