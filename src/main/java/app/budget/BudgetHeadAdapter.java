/*
 * Binds the budget head row from a BudgetHeadBean. Two user actions, a tap on the total and a flip
 * of the split-budget switch, go to an optional HeadListener set after construction.
 */
package app.budget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.android.yzd.habit.bean.BudgetHeadBean;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import app.util2.FormatUtils;
import viewholder.QuickViewHolder;

/**
 * Total budget, spending and what remains, with the switch for per-type budgets.
 */
public class BudgetHeadAdapter extends BaseAdapter<BudgetHeadBean> {
    private HeadListener headListener;

    public interface HeadListener {
        void onTotalBudgetClick();

        void onSpitBudgetToggle(boolean isChecked);
    }

    public BudgetHeadAdapter() {
        super(R.layout.provider_budget_head);
    }

    public void setHeadListener(HeadListener headListener) {
        this.headListener = headListener;
    }

    @Override
    protected void convert(QuickViewHolder holder, BudgetHeadBean item) {
        holder.setText(R.id.tv_total_budget, FormatUtils.formatYuan(item.totalBudget, false));
        holder.setText(R.id.tv_total_expend, FormatUtils.formatYuan(item.totalExpend, false));
        // Remaining is budget minus spending and can be negative: a budget of 1000 with 1200 spent
        // passes -200 to the formatter.
        holder.setText(R.id.tv_remain_budget, FormatUtils.formatYuan(item.totalBudget - item.totalExpend, false));
        ProgressBar progressBar = holder.getView(R.id.pb_budget);
        // The bar's max is at least 1, so a zero budget still has a valid range, and progress is
        // clamped at 0, so overspending shows an empty bar rather than a negative value.
        progressBar.setMax(Math.max(item.totalBudget, 1));
        progressBar.setProgress(Math.max(item.totalBudget - item.totalExpend, 0));
        holder.getView(R.id.tv_total_budget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headListener != null) {
                    headListener.onTotalBudgetClick();
                }
            }
        });
        CompoundButton spitSwitch = holder.getView(R.id.switch_spit_budget);
        // The old listener is removed before setChecked, so setting the bound state on a recycled
        // row does not report a toggle the user never made.
        spitSwitch.setOnCheckedChangeListener(null);
        spitSwitch.setChecked(item.isSpitBudgetOpen);
        spitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (headListener != null) {
                    headListener.onSpitBudgetToggle(isChecked);
                }
            }
        });
    }
}
