/*
 * Item provider for a child money type tile in the four-column grid. An item whose id is -99 is
 * drawn as the add tile; any other item is drawn as a normal tile with a title, an icon and a
 * success frame that shows when its id equals selectedId. Each branch sets the add image's
 * visibility, so a recycled holder switches cleanly between the two looks.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import app.util2.ItemViewHolder;

public class SingleMoneyTypeAdapter extends BaseItemProvider<MoneyType, ItemViewHolder> {

    /**
     * Set by the parent adapter before its items are bound, and compared with each tile's id.
     */
    private long selectedId=0;

    private void bindAddItem(ItemViewHolder holder, MoneyType moneyType) {
        // Only the id chooses this branch, and the item's other fields are ignored: the add tile
        // gets a fixed title and a grey background.
        holder.setText2(com.yalantis.ucrop.R.id.title,"添加分类");
        MoneyTypeIconView iconView = (MoneyTypeIconView) holder.findView(R.id.iconView);
        iconView.setBgResource(R.drawable.bg_grey_round);
        View successFrame=holder.findView(R.id.success_frame);
        // Hidden so an add tile is never marked as selected.
        successFrame.setVisibility(View.GONE);

        View addImage=holder.findView(R.id.addImage);
        addImage.setVisibility(View.VISIBLE);
    }

    private void bindTypeItem(View view, MoneyType moneyType) {
        ((TextView)view.findViewById(com.yalantis.ucrop.R.id.title)).setText(moneyType.getTitle());
        final MoneyTypeIconView iconView = view.findViewById(R.id.iconView);
        iconView.setData(moneyType);
        final View successFrame=view.findViewById(R.id.success_frame);

        // The frame is only updated if the inflated layout contains one; if it is missing, this
        // step is skipped.
        if(successFrame!=null){
            if(moneyType.getId()==selectedId) {
                successFrame.setVisibility(View.VISIBLE);
            }else{
                successFrame.setVisibility(View.GONE);
            }
        }

        final View addImage=view.findViewById(R.id.addImage);
        addImage.setVisibility(View.GONE);

    }

    @Override
    protected void convert(ItemViewHolder holder, MoneyType item) {
        final Context context = holder.getItemView().getContext();

        if(item.getId()==-99){
            //添加分类按钮
            bindAddItem(holder,item);
        }else{
            bindTypeItem(holder.getItemView(),item);
        }

    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_sub_money_type);
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }
}
