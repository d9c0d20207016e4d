/*
 * Draws one period of a savings plan in the detail grid and opens the deposit dialog when it is
 * tapped. An item may carry a saved record; when it does, the record's stored amount and date are
 * shown and the tile gets a stronger tint, otherwise the planned amount and date for the item's
 * periodIndex are worked out from the plan. The date is read back from the view when the tile is
 * tapped, so bindViewHolder must have run before onRecordClick builds a new record.
 */
package app.saving.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.multitype.BaseItemProvider;
import app.saving.SavingDepositDialog;
import app.saving.model.SaveMoneyTypeUtils;
import app.saving.model.SavingDetailItem;
import app.util.DensityUtils;
import app.util2.DateUtils;
import app.util2.FormatUtils;
import ui.saveplan.SaveMoneyUtils;

import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.yzd.habit.valsavan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 储蓄
 */
public class SavingDetailItemAdapter extends BaseItemProvider<SavingDetailItem, SavingDetailItemAdapter.SavingDetailItemHolder> {


    /**
     * A period counts as saved exactly when the item holds a record; this only chooses how strong
     * the tint is.
     */
    private boolean hasRecord(SavingDetailItem item) {
        return item.record != null;
    }

    /**
     * Reuses the saved record when there is one. Otherwise it builds a new record for the plan,
     * prefilled with the planned amount (left unset when 0) and the date text shown on the tile,
     * so the dialog opens with this period's values.
     */
    private static void onRecordClick(SavingDetailItem item, long amount, SavingDetailItemHolder holder, View view) {
        SaveMoneyRecord saveMoneyRecord = item.record;
        if (saveMoneyRecord == null) {
            saveMoneyRecord = new SaveMoneyRecord();
            saveMoneyRecord.setSaveMoneyId(item.saveMoney.getId() == null ? 0 : item.saveMoney.getId());
            if (amount > 0) {
                saveMoneyRecord.setMoney(String.valueOf(amount));
            }
            saveMoneyRecord.setDateString(holder.date.getText().toString());
        }
        Context context = view.getContext();
        SavingDepositDialog.launch(item.saveMoney, saveMoneyRecord, context, true);
    }

    @Override
    protected void bindViewHolder(SavingDetailItemHolder holder, SavingDetailItem item) {
        long amount = 0;
        SaveMoneyRecord record = item.record;
        if (record == null || TextUtils.isEmpty(record.getMoney())) {
            // Without a record, or with a record that has no amount, the planned deposit for this
            // period is shown instead.
            amount = SaveMoneyUtils.calculateTotalAmount(item.saveMoney, item.periodIndex);
        } else {
            amount = Long.parseLong(item.record.getMoney());
        }
        String totalAmount = FormatUtils.formatYuanTrimmedLong(amount);

        String amountString = "存¥<font><b>%s</b></font>";
        // Zero or an empty format result shows as "_", marking a period with no amount.
        if (TextUtils.isEmpty(totalAmount) || totalAmount.equals("0")) {
            totalAmount = "_";
        }
        amountString = String.format(amountString, totalAmount);
        Spanned amountSpanned = Html.fromHtml(amountString);
        holder.amount.setText(amountSpanned);


        // For every type other than flexible and free, the running total is computed from the plan
        // and periodIndex; those two types use item.accumulated as supplied with the item.
        long totalSum = (item.saveMoney.getTypeEnum() != SaveMoneyType.SAVE_FLEXIBLE && item.saveMoney.getTypeEnum() != SaveMoneyType.SAVE_FREE)
                ? SaveMoneyUtils.calculateSimpleInterest(item.saveMoney, item.periodIndex)
                : item.accumulated;

        String accumulatedAmount = FormatUtils.formatYuanTrimmedLong(totalSum);
        String accumulatedAmountString = "累计存¥<font><b>%s</b></font>";
        if (TextUtils.isEmpty(accumulatedAmount) || accumulatedAmount.equals("0")) {
            accumulatedAmount = "_";
        }
        accumulatedAmountString = String.format(accumulatedAmountString, accumulatedAmount);
        Spanned accumulatedSpanned = Html.fromHtml(accumulatedAmountString);
        holder.totalAmount.setText(accumulatedSpanned);
        // A stored record date wins; otherwise the date is derived from the plan start, its type,
        // its date type and periodIndex, with "-" when getCalendar returns null.
        if (record == null || TextUtils.isEmpty(record.getDateString())) {
            String startDateString = item.saveMoney.startDate;
            SimpleDateFormat format = DateUtils.dateFormat;
            Date startDate = DateUtils.parseCalendar(startDateString, format).getTime();

            Calendar calendar = SaveMoneyTypeUtils.getCalendar(startDate, item.saveMoney.getTypeEnum(), item.saveMoney.getDateTypeEnum(), item.periodIndex);
            if (calendar != null) {
                String dateString = DateUtils.formatWith(calendar.getTimeInMillis(), format);
                holder.date.setText(dateString);
            } else {
                holder.date.setText("-");
            }
        } else {
            holder.date.setText(item.record.getDateString());
        }

        String colorString = item.saveMoney.getColor();
        if (!TextUtils.isEmpty(colorString)) {

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DensityUtils.dp2px(holder.itemView.getContext(), 12.0F));

            // Saved periods get alpha 0x66 and open ones 0x24, e.g. #FF8800 becomes #66FF8800 or
            // #24FF8800, so saved tiles look darker; both fall back to translucent black when the
            // result cannot be parsed.
            if (hasRecord(item)) {
                StringBuilder stringBuilder = new StringBuilder(colorString);
                stringBuilder.insert(1, "66");
                try {
                    drawable.setColor(Color.parseColor(stringBuilder.toString()));
                } catch (Exception e) {
                    drawable.setColor(Color.parseColor("#66000000"));
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder(colorString);
                stringBuilder.insert(1, "24");
                try {
                    drawable.setColor(Color.parseColor(stringBuilder.toString()));
                } catch (Exception e) {
                    drawable.setColor(Color.parseColor("#66000000"));
                }
            }
            holder.background.setBackground(drawable);
        }

        // amount is reassigned above, so it is not effectively final and the lambda cannot capture
        // it; this copy can be captured.
        long clickAmount = amount;
        holder.itemView.setOnClickListener(view -> onRecordClick(item, clickAmount, holder, view));
    }

    @Override
    protected SavingDetailItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        View inflate = inflater.inflate(R.layout.item_saving_detail_item, parentView, false);
        return new SavingDetailItemHolder(inflate);
    }

    static class SavingDetailItemHolder extends RecyclerView.ViewHolder {

        View background;
        TextView amount;
        TextView totalAmount;
        TextView date;

        SavingDetailItemHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.bg);
            amount = itemView.findViewById(R.id.tv_amount);
            totalAmount = itemView.findViewById(R.id.tv_total_amount);
            date = itemView.findViewById(R.id.tv_date);
        }
    }
}
