/*
 * Item provider that draws a top-level money type tile with its title and icon. It marks a single
 * selected tile by showing that tile's success frame. The selection is an adapter position, set
 * from outside and 0 by default.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import app.util2.ItemViewHolder;

public class MoneyTypeAdapter extends BaseItemProvider<MoneyType, ItemViewHolder> {

    /**
     * The frame is only updated during convert, so after calling setSelectedPosition the list must
     * be rebound for the mark to move.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(ItemViewHolder holder, MoneyType item) {
        final Context context = holder.getItemView().getContext();

        holder.setText2(com.yalantis.ucrop.R.id.title,item.getTitle());
        MoneyTypeIconView iconView = (MoneyTypeIconView) holder.findView(R.id.iconView);
        iconView.setData(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        View successFrame=holder.findView(R.id.success_frame);
        // Both branches set visibility, so a recycled holder never keeps an old frame. With
        // selectedPosition 2, only the third tile shows the frame.
        if(holder.getAdapterPosition() == selectedPosition) {
            successFrame.setVisibility(View.VISIBLE);
        }else{
            successFrame.setVisibility(View.GONE);
        }

    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_money_type);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
