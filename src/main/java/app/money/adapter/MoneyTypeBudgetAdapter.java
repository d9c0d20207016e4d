/*
 * Binds one MoneyType into a category budget row: indentation and a 0.97 scale for types that are
 * not first-level, spending shown against showBudget with red markup when it is exceeded, a
 * progress bar tinted with the type's color, and a budget label. Tapping the label shows a login
 * toast, then a VIP hint, and only for a logged-in VIP user calls BudgetClickListener with the
 * type.
 */
package app.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.valsavan.base.data.bean.UserLoginManager;
import com.yzd.habit.valsavan.R;

import app.util.DensityUtils;
import app.util.ToastUtils;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;
import app.multitype.BaseItemProvider;
import vip.VipHintUtils;

public class MoneyTypeBudgetAdapter extends BaseItemProvider<MoneyType, ItemViewHolder> {
    @Override
    protected void convert(ItemViewHolder holder, MoneyType moneyType) {
        Context context = holder.getItemView().getContext();
        View root = holder.findView(R.id.root);
        // Non-first types are indented 18dp from the left and shrunk to 97%, while first types get
        // 12dp vertical padding at full scale. Both branches set every value because rows are
        // recycled.
        if(!moneyType.isFirstMoneyType()){
            root.setPadding(DensityUtils.dp2px(context, 18f), DensityUtils.dp2px(context, 8f), 0, DensityUtils.dp2px(context, 8f));
            root.setScaleX(0.97f);
            root.setScaleY(0.97f);
        }else{
            root.setPadding(0, DensityUtils.dp2px(context, 12f), 0, DensityUtils.dp2px(context, 12f));
            root.setScaleX(1f);
            root.setScaleY(1f);
        }
        holder.setText2(R.id.title, moneyType.getTitle());

        MoneyTypeIconView iconView = (MoneyTypeIconView)holder.findView(R.id.iconView);
        iconView.setData(moneyType);

        long budget = moneyType.showBudget;
        int totalMoneyIncludeSecondTypes = moneyType.totalMoneyIncludeSecondTypes;
        // The row turns red only when a budget is set and spending strictly exceeds it. For
        // example, budget 500 with spending 600 is red, but spending of exactly 500 stays plain.
        if(budget > 0 && totalMoneyIncludeSecondTypes > budget){
            holder.setSpannedText(R.id.tv_money, Html.fromHtml("<font color='#f16364'>支出："+ FormatUtils.formatYuan(totalMoneyIncludeSecondTypes, true) + "(超支)</font>"));
        }else{
            holder.setText2(R.id.tv_money, "支出：" + FormatUtils.formatYuan(totalMoneyIncludeSecondTypes, true));
        }
        RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) holder.findView(R.id.rpb);
        // A zero budget shows the set-budget prompt, with max 100 and progress 0 so that the bar
        // is empty.
        if(budget != 0 ){
            // The budget is narrowed to int only for the label; the bar max uses the long value.
            holder.setText2(R.id.budget, FormatUtils.formatYuanTrimmed((int)budget) + "元");
            roundCornerProgressBar.setMax(budget);
            roundCornerProgressBar.setProgress(totalMoneyIncludeSecondTypes);
        }else{
            holder.setText2(R.id.budget, "设置预算");
            roundCornerProgressBar.setMax(100);
            roundCornerProgressBar.setProgress(0);
        }
        roundCornerProgressBar.setProgressColor(Color.parseColor(moneyType.getColor()));
        String type1Color = moneyType.getColor();
        // The track color adds an alpha of "20" after the '#', so "#FF0000" becomes "#20FF0000", a
        // faint tint of the same hue. Values not of the form "#RRGGBB" fall back to a fixed color.
        if(!TextUtils.isEmpty(type1Color) && type1Color.contains("#") && type1Color.length() == 7) {
            StringBuilder stringBuilder = new StringBuilder(type1Color);
            stringBuilder.insert(1, "20");
            try {
                roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor(stringBuilder.toString()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#608bd3dd"));
        }

        // The checks run in order: login first, then VIP status, and only then the listener, which
        // may be null.
        holder.findView(R.id.budget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserLoginManager.isLogin()){
                    ToastUtils.showToast(holder.getItemView().getContext().getString(R.string.need_login_tip));
                }else if(!UserLoginManager.mLoginUserInfo.isVip()){
                    VipHintUtils.show(context, "分类预算", "");
                }else{
                    if (budgetListener != null) {
                        budgetListener.onBudgetClick(moneyType);
                    }
                }
            }
        });

    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_money_type_budget);
    }

    private BudgetClickListener budgetListener;

    public void setBudgetListener(BudgetClickListener budgetListener) {
        this.budgetListener = budgetListener;
    }

    public void onBudgetChanged(int position){

    }

    /**
     * Implemented by the screen that edits a category's budget; it receives the tapped MoneyType.
     */
    public interface BudgetClickListener {
        void onBudgetClick(MoneyType moneyType);
    }

}
