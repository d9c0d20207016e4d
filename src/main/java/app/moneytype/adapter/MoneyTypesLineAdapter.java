/*
 * Item provider for one line of up to four top-level money types, with a grid of child types below
 * them. Each bind fills the four fixed slots from the bean's list, hides the unused slots and
 * marks the type whose id equals selectedId. It shows the child grid for the slot that is selected
 * or has a selected child, and hides the grid otherwise. Child data is read from MoneyTypeDBUtils
 * on each bind. Taps on slots and on child tiles go to OnTypeClickListener.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.moneytype.MoneyTypesLineBean;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import app.recycler.decor.SpacingItemDecoration;
import app.util.DensityUtils;
import app.util2.ItemClickSupport;
import app.util2.ItemViewHolder;

import java.util.List;

public class MoneyTypesLineAdapter extends BaseItemProvider<MoneyTypesLineBean, ItemViewHolder> {


    /**
     * Slot taps always pass position 0, while child taps pass the child's index in the grid.
     */
    public interface OnTypeClickListener{
        void  onTypeClick(int position,MoneyType moneyType);
    }

    /**
     * Slot view ids in display order. Index i of the bean's list binds to firstTypeIds[i], so at
     * most four types show per line.
     */
    private int[] firstTypeIds = {
            R.id.firstType1,
            R.id.firstType2,
            R.id.firstType3,
            R.id.firstType4,
    };
    /**
     * Replaced each time a child grid is built.
     */
    private GridLayoutManager layoutManager;
    /**
     * Id of the selected type, either top-level or child, compared by every slot and child tile; 0
     * by default. It must be set before binding because it is only read during convert.
     */
    private long selectedId = 0;

    //检测是否二级分类存在被选中的值
    private boolean hasSelectedChild(long pId) {
        // Queries children by father id alone, with no book filter. Returns true at the first
        // child whose id equals selectedId; an empty list gives false.
        List<MoneyType> moneyTypes = MoneyTypeDBUtils.getInstants().getMoneyTypesByFatherId(pId);
        for (MoneyType child : moneyTypes) {
            if (selectedId == child.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the grid when item is non-null and the database says it has children. The grid gets a
     * fresh four-column adapter whose SingleMoneyTypeAdapter carries the same selectedId. A null
     * item, or a type with no children, hides the grid, and convert passes null for exactly that.
     */
    private void bindSubTypes(ItemViewHolder holder, MoneyType item) {
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.list);

        //判断二级分类是否存在
        if (item != null && MoneyTypeDBUtils.getInstants().hasMoneyTypesByFatherId(item.getId())) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.removeAllViews();
            layoutManager = new GridLayoutManager(holder.getItemView().getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);
            final Items items = new Items();
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            SingleMoneyTypeAdapter singleMoneyTypeAdapter = new SingleMoneyTypeAdapter();
            singleMoneyTypeAdapter.setSelectedId(selectedId);
            adapter.register(MoneyType.class, singleMoneyTypeAdapter);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
            // The spacing decoration is added only once per recycled list.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(holder.getItemView().getContext(),
                        0.5f)));
            }
            items.addAll(MoneyTypeDBUtils.getInstants().getMoneyTypesByFatherId(item.getId()));

            ItemClickSupport.get(recyclerView).setListener(new ItemClickSupport.ItemClickCallback() {
                @Override
                public void onItemClick(MultiTypeAdapter adapter, View itemView, int position1) {

                    if (position1 >= 0 && position1 < items.size()) {

                        if (items.get(position1) instanceof MoneyType) {
                            MoneyType moneyType = (MoneyType) items.get(position1);
                            if (listener != null) {
                                try {
                                    // Reports the child's index within the child grid.
                                    listener.onTypeClick(position1, moneyType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    }
                }
            });

            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Fills one slot with its title and icon. The success frame shows only when the slot's id
     * equals selectedId, and the hasSecond marker shows when the database holds children for the
     * type. Both visibility branches are set, so a recycled slot keeps no old state.
     */
    private void bindTypeView(View v, MoneyType moneyType) {

        ((TextView) v.findViewById(com.yalantis.ucrop.R.id.title)).setText(moneyType.getTitle());
        MoneyTypeIconView iconView = v.findViewById(R.id.iconView);
        iconView.setData(moneyType);
        View successFrame = v.findViewById(R.id.success_frame);

        if (moneyType.getId() == selectedId) {
            successFrame.setVisibility(View.VISIBLE);
        } else {
            successFrame.setVisibility(View.GONE);
        }

        View hasSecond = v.findViewById(R.id.hasSecond);
        hasSecond.setVisibility(MoneyTypeDBUtils.getInstants().hasMoneyTypesByFatherId(moneyType.getId()) ?
                View.VISIBLE : View.GONE);

    }


    @Override
    protected void convert(ItemViewHolder holder, MoneyTypesLineBean item) {
        final Context context = holder.getItemView().getContext();
        int i;
        int size = firstTypeIds.length;
        boolean hasSelectId = false;


        List<MoneyType> moneyTypeList = item.moneyTypeList;

        // The loop stops at whichever is smaller, four slots or the list size. i keeps its final
        // value for the hiding loop below. With 3 types, slots 0 to 2 are bound, i ends at 3, and
        // slot 3 is hidden.
        for (i = 0; i < size && i < moneyTypeList.size(); i++) {
            View firstType = holder.findView(firstTypeIds[i]);

            firstType.setVisibility(View.VISIBLE);
            if (moneyTypeList.size() > 0) {
                bindTypeView(firstType, moneyTypeList.get(i));
                firstType.setVisibility(View.VISIBLE);
            } else {
                firstType.setVisibility(View.INVISIBLE);
            }

            // Every slot that matches rebuilds the one shared grid under the line, so the grid
            // shows the children of the matching slot.
            if (selectedId == moneyTypeList.get(i).getId() || hasSelectedChild(moneyTypeList.get(i).getId())) {
                //如果一级分类选中或者他的某个二级分类选中，则展示二级图标
                bindSubTypes(holder, moneyTypeList.get(i));
                hasSelectId = true;
            }

            firstType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tapped slot is found by matching its view id against firstTypeIds, so j
                    // is also its index in moneyTypeList.
                    int size = firstTypeIds.length;
                    for (int j = 0; j < size; j++) {

                        if (firstTypeIds[j] == v.getId()) {

                            MoneyType moneyType = moneyTypeList.get(j);
                            if (listener != null) {
                                try {
                                    listener.onTypeClick(0, moneyType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            return;
                        }

                    }

                }
            });
        }


        // Continues from where the bind loop stopped and hides each slot past the end of the list.
        for (; i < firstTypeIds.length; i++) {
            holder.findView(firstTypeIds[i]).setVisibility(View.GONE);
        }
        if (!hasSelectId) {
            //如果一级分类和它的二级分类都没有被选中，则隐藏二级分类列表
            bindSubTypes(holder, null);
        }
    }


    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_money_types_line);
    }

    /**
     * Takes effect on the next bind, for both the slot frames and the child tiles.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    private OnTypeClickListener listener;

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }
}
