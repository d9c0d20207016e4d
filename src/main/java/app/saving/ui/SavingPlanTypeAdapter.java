/*
 * Shows one selectable kind of savings plan as a card with icon, title and description, all drawn
 * in the plan kind's colour. The card background is tinted with that colour at low alpha: an
 * existing GradientDrawable is recoloured in place, and any other background is replaced.
 */
package app.saving.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.R;

import app.multitype.BaseItemProvider;
import app.saving.model.SavingPlan;
import app.util2.ItemViewHolder;

/**
 * 存钱计划
 */
public class SavingPlanTypeAdapter extends BaseItemProvider<SavingPlan, ItemViewHolder> {

    @Override
    protected void bindViewHolder(ItemViewHolder holder, SavingPlan savingPlan) {

        ImageView icon = holder.findView(R.id.icon);
        TextView title = holder.findView(R.id.title);
        TextView description = holder.findView(com.yzd.habit.valsavan.R.id.description);
        View bg = holder.findView(com.yzd.habit.valsavan.R.id.bg);

        icon.setImageResource(savingPlan.iconRes);
        title.setText(savingPlan.title);
        description.setText(savingPlan.description);
        title.setTextColor(savingPlan.color);
        description.setTextColor(savingPlan.color);
        applyBackground(bg, savingPlan);
    }

    /**
     * Alpha 10 out of 255 keeps only a faint wash of the colour, e.g. 0xFF4CAF50 becomes
     * 0x0A4CAF50.
     */
    private void applyBackground(View view, SavingPlan savingPlan) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so the recolouring does not spread
            // to other views inflated from the same background resource.
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            drawable.setColor(Color.argb(10,
                    Color.red(savingPlan.color),
                    Color.green(savingPlan.color),
                    Color.blue(savingPlan.color)));
            // The radius is in pixels, not dp.
            drawable.setCornerRadius(10f);
        } else {
            // Once replaced, the view holds a ShapeDrawable, so later binds of this recycled view
            // take this branch as well and draw a plain rectangle with no corner radius.
            ShapeDrawable drawable = new ShapeDrawable();
            drawable.getPaint()
                    .setColor(Color.argb(10,
                            Color.red(savingPlan.color),
                            Color.green(savingPlan.color),
                            Color.blue(savingPlan.color)));
            view.setBackground(drawable);
        }
    }


    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        return ItemViewHolder.create(parentView, com.yzd.habit.valsavan.R.layout.item_saving_plan);
    }
}
