/*
 * Fills the header card of a plan's detail screen from one SaveMoney: icon, title, target amount,
 * date range, saved and remaining amounts, a progress bar with percentage, a streak line and the
 * plan type tag. The target comes from SaveMoneyUtils.calculateFinalAmount and the saved sum from
 * the plan's savedMoney string; both drive the texts and the bar. The streak count is not read
 * from the plan but from the public insistDays field, which the caller must set before the header
 * is bound.
 */
package app.saving.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.multitype.BaseItemProvider;
import app.util2.DateUtils;
import app.util2.FormatUtils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.saving.model.SaveMoneyTypeUtils;
import ui.saveplan.SaveMoneyUtils;

/**
 * 储蓄头部详情
 */
public class SavingDetailHeaderAdapter extends BaseItemProvider<SaveMoney, SavingDetailHeaderAdapter.SavingDetailHeaderHolder> {

    /**
     * Number of days or deposits already done, assigned by whoever owns the adapter; it stays 0
     * until set and feeds both the done and the remaining counts.
     */
    public int insistDays = 0;

    @Override
    protected void bindViewHolder(SavingDetailHeaderHolder holder, SaveMoney plan) {
        holder.iconView.rounded = true;
        holder.iconView.setData(SaveMoneyTypeUtils.toMoneyType(plan));
        holder.title.setText(plan.getTitle());
        long totalAmount = SaveMoneyUtils.calculateFinalAmount(plan);
        holder.amount.setText("￥" + FormatUtils.formatYuanTrimmedLong(totalAmount));
        if (!TextUtils.isEmpty(plan.getColor())) {
            holder.amount.setTextColor(Color.parseColor(plan.getColor()));
        }
        String startDateString = plan.startDate;
        SimpleDateFormat format = DateUtils.dateFormat;
        // The start date is parsed with the shared date format, and the same format then prints
        // the end date, so both halves of the range look alike.
        Date startDate = DateUtils.parseCalendar(startDateString, format).getTime();


        // When computeEndDate returns null, the range is shown with "--" after the slash.
        Calendar calendar = SaveMoneyTypeUtils.computeEndDate(plan, startDate);
        if (calendar != null) {
            String endDate = DateUtils.formatWith(calendar.getTimeInMillis(), format);
            holder.time.setText(plan.startDate + "/" + endDate);
        } else {
            holder.time.setText(plan.startDate + "/--");
        }
        long sum = 0;
        // An empty saved amount counts as 0; any other text must be a whole number, since
        // Long.parseLong throws on anything else.
        if (!TextUtils.isEmpty(plan.getSavedMoney())) {
            sum = Long.parseLong(plan.getSavedMoney());
        }
        long finalAmount = SaveMoneyUtils.calculateFinalAmount(plan);
        holder.savedAmount.setText("已存入 ¥" + FormatUtils.formatYuanTrimmedLong(sum));
        // Remaining is the target minus the saved sum with no floor, so saving past the target
        // gives a negative value.
        holder.leftAmount.setText("剩余 ¥" + FormatUtils.formatYuanTrimmedLong(finalAmount - sum));
        BaseRoundCornerProgressBar progressBar = holder.progressBar;
        // The bar takes float values, so the long amounts are widened implicitly.
        progressBar.setMax(finalAmount);
        progressBar.setProgress(sum);
        String colorString = plan.getColor();
        if (!TextUtils.isEmpty(colorString)) {
            progressBar.setProgressColor(Color.parseColor(colorString));
            StringBuilder stringBuilder = new StringBuilder(colorString);
            // Same #RRGGBB to #AARRGGBB insertion as the tiles, here with alpha 0x18 for a pale
            // track; a result that cannot be parsed falls back to translucent black.
            stringBuilder.insert(1, "18");
            try {
                progressBar.setProgressBackgroundColor(Color.parseColor(stringBuilder.toString()));
            } catch (Exception e) {
                progressBar.setProgressBackgroundColor(Color.parseColor("#20000000"));
            }
        }
        int percent = 0;
        if (finalAmount > 0) {
            // Integer division truncates: 1234 saved of 36500 gives 123400 / 36500 = 3%. A zero
            // target keeps 0% and avoids dividing by zero, and saving past the target shows more
            // than 100%.
            percent = (int) (sum * 100 / finalAmount);
        }
        holder.progressText.setText(percent + "%");
        if (!TextUtils.isEmpty(plan.getColor())) {
            holder.progressText.setTextColor(Color.parseColor(plan.getColor()));
        }

        int daysOrCount = this.insistDays;
        // The remaining count is the plan type's total periods minus insistDays; it is not clamped
        // and can go below zero.
        int leftMoneyDaysOrCount = SaveMoneyTypeUtils.getPeriodCount(plan.getTypeEnum(), plan.getDays()) - daysOrCount;

        // Only the 365-day plan counts in days; every other type counts deposits.
        String unit = plan.getTypeEnum() == SaveMoneyType.SAVE_DAY365 ? "天" : "次";
        // Flexible plans show only the done count, without a remaining part.
        if (plan.getTypeEnum() == SaveMoneyType.SAVE_FLEXIBLE) {
            holder.daysText.setText(String.format("已坚持%d%s", daysOrCount, unit));
        } else {
            holder.daysText.setText(String.format("已坚持%d%s，剩余%d%s", daysOrCount, unit, leftMoneyDaysOrCount, unit));
        }
        String typeLabel = SaveMoneyTypeUtils.getTypeInfo(plan.getTypeEnum()).label;
        holder.typeTag.setText(typeLabel);
        SaveMoneyUtils.setTagBackground(holder.typeTag.getContext(), holder.typeTag, plan.getColor());
    }

    @Override
    protected SavingDetailHeaderHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        View inflate = inflater.inflate(R.layout.item_saving_detail_header, parentView, false);
        return new SavingDetailHeaderHolder(inflate);
    }

    static class SavingDetailHeaderHolder extends RecyclerView.ViewHolder {

        MoneyTypeIconView iconView;
        TextView title;
        TextView time;
        TextView amount;
        TextView savedAmount;
        TextView leftAmount;
        RoundCornerProgressBar progressBar;
        TextView progressText;
        TextView daysText;
        TextView typeTag;

        SavingDetailHeaderHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            amount = itemView.findViewById(R.id.tv_amount);
            savedAmount = itemView.findViewById(R.id.tv_saved_amount);
            leftAmount = itemView.findViewById(R.id.tv_left_amount);
            progressBar = itemView.findViewById(R.id.progress_bar);
            progressText = itemView.findViewById(R.id.tv_progress);
            daysText = itemView.findViewById(R.id.tv_days);
            typeTag = itemView.findViewById(R.id.tv_type_tag);
        }
    }
}
