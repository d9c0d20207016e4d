/*
 * Item provider that draws a fixed add tile for a String entry in a multi-type list, using the
 * sub-type layout. It sets a fixed title, puts a grey round background on the icon and shows the
 * add image. The string's own value is never read.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import app.util2.ItemViewHolder;

public class AddCategoryAdapter extends BaseItemProvider<String, ItemViewHolder> {


    @Override
    protected void convert(ItemViewHolder holder, String item) {
        final Context context = holder.getItemView().getContext();

        holder.setText2(com.yalantis.ucrop.R.id.title,"添加分类");
        MoneyTypeIconView iconView = (MoneyTypeIconView) holder.findView(R.id.iconView);
        iconView.setBgResource(R.drawable.bg_grey_round);
        // The add image is only ever set to VISIBLE here and never hidden.
        holder.findView(R.id.addImage).setVisibility(View.VISIBLE);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_sub_money_type);
    }
}
