/*
 * Renders the "add a deposit" tile of a savings plan. Each bind tints the tile with a light
 * version of the plan's colour and wires the add text so a tap opens the deposit dialog on a
 * fresh, empty record. The holder finds its two views once at creation, and bindViewHolder reads
 * only the item's saveMoney.
 */
package app.saving.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.saving.SavingDepositDialog;
import app.saving.model.AddSavingRecordItem;
import app.util.DensityUtils;
import app.multitype.BaseItemProvider;

import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.yzd.habit.valsavan.R;

/**
 * 添加存钱记录
 */
public class AddSavingRecordAdapter extends BaseItemProvider<AddSavingRecordItem, AddSavingRecordAdapter.AddRecordHolder> {

    /**
     * Builds a new record linked only to the plan id, using 0 when the plan has no id yet, and
     * hands it with the plan to the deposit dialog; nothing is saved here.
     */
    private static void openRecord(AddSavingRecordItem item, View v) {
        SaveMoneyRecord saveMoneyRecord = new SaveMoneyRecord();
        saveMoneyRecord.setSaveMoneyId(item.saveMoney.getId() == null ? 0 : item.saveMoney.getId());
        Context context = v.getContext();
        SavingDepositDialog.launch(item.saveMoney, saveMoneyRecord, context, true);
    }

    @Override
    protected void bindViewHolder(AddRecordHolder holder, AddSavingRecordItem item) {
        // Set on every bind so that a recycled holder opens the plan it now shows, not the one it
        // showed before.
        holder.addText.setOnClickListener(view -> openRecord(item, view));
        String color = item.saveMoney.getColor();
        // With no colour the background is not touched, so the holder keeps whatever background it
        // already had.
        if (!TextUtils.isEmpty(color)) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DensityUtils.dp2px(holder.itemView.getContext(), 12.0F));
            StringBuilder colorStringBuilder = new StringBuilder(color);
            // Inserting after the '#' turns #RRGGBB into #AARRGGBB with alpha 0x24, e.g. #FF8800
            // becomes #24FF8800, a faint tint of the same colour.
            colorStringBuilder.insert(1, "24");
            try {
                drawable.setColor(Color.parseColor(colorStringBuilder.toString()));
            } catch (Exception e) {
                drawable.setColor(Color.parseColor("#66000000"));
            }
            holder.background.setBackground(drawable);
        }
    }

    @Override
    protected AddRecordHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        View inflate = inflater.inflate(R.layout.item_add_saving_record_item, parentView, false);
        return new AddRecordHolder(inflate);
    }

    static class AddRecordHolder extends RecyclerView.ViewHolder {

        View background;
        TextView addText;

        AddRecordHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.bg);
            addText = itemView.findViewById(R.id.tv_add);
        }
    }
}
