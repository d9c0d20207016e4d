/*
 * Binds one plan-frequency choice to a row: each row inflates the day-type layout through
 * ItemViewHolder and shows only the choice's label text.
 */
package app.saving.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.R;

import app.multitype.BaseItemProvider;
import app.saving.model.PlanSelectItem;
import app.util2.ItemViewHolder;

public class DayTypeAdapter extends BaseItemProvider<PlanSelectItem, ItemViewHolder> {

    @Override
    protected void bindViewHolder(ItemViewHolder holder, PlanSelectItem savingPlan) {

        // The view is looked up through the holder on every bind rather than kept in a field.
        TextView title = holder.findView(R.id.title);
        title.setText(savingPlan.label);
    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        return ItemViewHolder.create(parentView, com.yzd.habit.valsavan.R.layout.item_saving_plan_select_daytype);
    }
}
