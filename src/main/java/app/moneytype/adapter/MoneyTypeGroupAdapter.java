/*
 * Binds one titled group that is either an icon menu or a color palette. On each bind it makes a
 * horizontal grid with its own MultiTypeAdapter, which sends MenuEntity items to MenuIconAdapter
 * and color strings to ColorPickerAdapter. Both of those share the one listener passed in. The
 * group's isColor flag chooses which list fills the grid and, together with the icon count, how
 * many rows the grid has.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MenuEntity;
import com.android.yzd.habit.bean.MoneyTypeMenuGroup;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import viewholder.QuickViewHolder;

public class MoneyTypeGroupAdapter extends BaseAdapter<MoneyTypeMenuGroup> {
    private MenuIconAdapter.OnMenuItemClickListener listener;
    private Context context;


    public MoneyTypeGroupAdapter(Context context, MenuIconAdapter.OnMenuItemClickListener listener) {
        super(R.layout.item_money_type_group);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void convert(QuickViewHolder holder, MoneyTypeMenuGroup group) {

        ((TextView) holder.findView(com.yalantis.ucrop.R.id.title)).setText(group.title);
        RecyclerView typeList = (RecyclerView) holder.findView(R.id.typeList);

        // 分类类型
        final Items list = new Items();
        // The adapter is built over this list, and the list is only filled at the end of convert.
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        adapter.register(MenuEntity.class, new MenuIconAdapter(context, listener));
        adapter.register(String.class, new ColorPickerAdapter(context, listener));

        typeList.setAdapter(adapter);

        // In a HORIZONTAL grid the span count is the number of rows. Icon groups get 1 row for up
        // to 7 icons, 2 rows for 8 to 14, and 3 rows above that; color groups always get 3. For
        // example, 10 icons fall in the second branch and get 2 rows.
        int spanCount = 0;
        if (!group.isColor && group.menuEntityList.size() <= 7) {
            spanCount = 1;
        } else if (!group.isColor && group.menuEntityList.size() <= 14) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        // 设置可以横向滑动的gridLayoutManager
        typeList.setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL,
                false));

        // Each group uses only one of its two lists.
        if (group.isColor) {
            list.addAll(group.colorList);
        } else {
            list.addAll(group.menuEntityList);
        }

    }


}
