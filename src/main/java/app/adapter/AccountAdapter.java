/*
 * Shows a list of MoneyAccount rows in a RecyclerView using the provider_account_content layout.
 * onCreateViewHolder inflates a row, and AccountViewHolder looks up its child views once.
 * onBindViewHolder then fills them from the account at that position, using setMoneyText for
 * amounts and, for credit-type groups, updateProgress to restyle and fill the available-credit
 * bar. The account list is kept by reference, not copied, so changes to it reach the screen only
 * after the adapter is notified. Row clicks go to the MoneyAccountListener passed in, when it is
 * not null.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import java.util.List;

import app.callback2.MoneyAccountListener;
import app.compat.ColorUtils;
import app.util.LogUtils;
import app.util2.FormatUtils;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    /**
     * May be null; the click handler checks it before each call, so a null listener just makes
     * rows ignore clicks.
     */
    private final MoneyAccountListener listener;
    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder; a null list makes getItemCount throw
     * NullPointerException.
     */
    List<MoneyAccount> accounts;

    public AccountAdapter(Context context,
                          List<MoneyAccount> accounts,
                          MoneyAccountListener listener) {
        this.context = context;
        this.accounts = accounts;

        this.listener = listener;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row only sets
     * values.
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;//账户名称
        ImageView iconView;//账户图标
        TextView typeView;   //卡类型
        TextView moneyView;  //金额
        ProgressBar progressBar;//进度条
        TextView notCountView;//不计入总资产标签

        public AccountViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.accountNameTv);
            iconView = (ImageView) itemView.findViewById(R.id.accountIconIv);
            typeView = (TextView) itemView.findViewById(R.id.accountTypeTv);
            moneyView = (TextView) itemView.findViewById(R.id.accountMoneyTv);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            ConstraintLayout contentView = (ConstraintLayout) itemView.findViewById(R.id.contentView);
            notCountView = (TextView) itemView.findViewById(R.id.isNotCountTotal);
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public AccountAdapter.AccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false: the parent supplies layout params, but RecyclerView itself adds
        // the row when it is ready.
        AccountAdapter.AccountViewHolder helper = new AccountAdapter.AccountViewHolder(
                LayoutInflater.from(context).inflate(R.layout.provider_account_content,
                        viewGroup, false));
        return helper;
    }


    /**
     * Restyles the bar on every bind by swapping in new rounded background and progress layers,
     * then sets the value. The cast requires the layout's progress drawable to be a LayerDrawable
     * that carries the standard background and progress layer ids.
     */
    private void updateProgress(Context context, ProgressBar progressBar, int progress) {
        int radius = context.getResources().getDimensionPixelSize(R.dimen.corner_5);

        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(ColorUtils.getColor(context, R.color.color_50edbca2));
        // Alpha runs from 0 to 255, so 95 draws the track at about 37% opacity on top of its
        // color.
        background.setAlpha(95);

        layerDrawable.setDrawableByLayerId(android.R.id.background, background);

        GradientDrawable progressDrawable = new GradientDrawable();
        progressDrawable.setCornerRadius(radius);
        progressDrawable.setColor(ColorUtils.getColor(context, R.color.color_edbca2));
        // A ClipDrawable anchored at START reveals the fill from the leading edge in proportion to
        // the bar's progress, so 76 of 100 shows 76% of the width.
        ClipDrawable clipDrawable = new ClipDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        layerDrawable.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        // Fixes the scale at 100 so the progress argument is read as a percentage.
        progressBar.setMax(100);
        // The animated setProgress overload exists only from Android N onward; older versions jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }

        LogUtils.logDebug("dragList", "progress = " + progress);
    }

    /**
     * Formats the whole-number amount through FormatUtils.formatYuan with the flag false, the same
     * call the group header uses for its total.
     */
    private void setMoneyText(int money, TextView view) {
        String s;
        s = FormatUtils.formatYuan(money, false);
        view.setText(s);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MoneyAccount account = accounts.get(position);

        LogUtils.logDebug("dragList",
                "tester drag account item."
                        + "=" + accounts.size()
                        + ", " + accounts.get(position).getAccountName() + account.orderNum);
        Context context = holder.itemView.getContext();
        // Resolves the icon by the drawable name saved on the account; getIdentifier returns 0
        // when no such drawable exists, and that 0 is still handed to Glide.
        int id = context.getResources().getIdentifier(account.getAccountIcon(), "drawable", context.getPackageName());
        Glide.with(context)
                .load(id)
                .into(holder.iconView);

        holder.nameView.setText(account.getAccountName());

        // Type 1 always shows the stored money. Other types show the credit-card balance when the
        // group is credit-type, and the stored money otherwise.
        if (account.getType() == 1) {
            setMoneyText(account.getMoney(), holder.moneyView);
        } else {
            if (MoneyAccount.isCreditType(account.getGroupType())) {
                // Double.valueOf(...).intValue() truncates toward zero, so -1234.9 is shown as
                // -1234.
                setMoneyText(Double.valueOf(account.getNewCreditCardPay()).intValue(),
                        holder.moneyView);
            } else {
                setMoneyText(account.getMoney(), holder.moneyView);
            }
        }

        if (MoneyAccount.isCreditType(account.getGroupType())) {

            // Available credit is the limit plus the balance: a limit of 5000 with a balance of
            // -1667 gives 3333.
            int creditCardLimit = Integer.valueOf(account.getCreditCardLimit()) + account.getNewCreditCardPayInt();
            holder.typeView.setText("可用：" +
                    FormatUtils.formatYuan(creditCardLimit, true));
            holder.typeView.setVisibility(View.VISIBLE);


            int prs;
            // A balance of zero or more fills the bar. Otherwise the bar shows available credit
            // over the limit as a truncated percentage, e.g. 3333 * 100 / 5000 = 66.66, cast to
            // 66.
            if (account.getNewCreditCardPayInt() >= 0) {
                prs = 100;
            } else {
                prs = (int) ((creditCardLimit * 100f) / Integer.valueOf(account.getCreditCardLimit()));
            }

            updateProgress(context, holder.progressBar, prs);

            // Both branches reset the money text's bottom anchor, because a recycled row may last
            // have been bound as the other kind.
            holder.progressBar.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) holder.moneyView.getLayoutParams()).bottomToBottom = R.id.progress;
        } else {
            // Non-credit rows reuse the type line for the remark and collapse it when there is
            // none.
            if (TextUtils.isEmpty(account.remark)) {
                holder.typeView.setVisibility(View.GONE);
            } else {
                holder.typeView.setText(account.remark);
                holder.typeView.setVisibility(View.VISIBLE);
            }

            holder.progressBar.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) holder.moneyView.getLayoutParams()).bottomToBottom = R.id.contentView;
        }

        // The not-counted tag appears only for accounts left out of the total, the same flag the
        // group header checks when summing.
        holder.notCountView.setVisibility(account.getIncludeTotal() ? View.GONE : View.VISIBLE);

        // A new listener is set on each bind and captures this account, so a recycled row reports
        // the account it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoneyAccount(account);
                }
            }
        });
    }


}
