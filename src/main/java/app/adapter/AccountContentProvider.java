/*
 * Renders a single MoneyAccount row in the provider_account_content layout as a multitype item
 * provider: createViewHolder inflates the row through ItemViewHolder, and convert fills it each
 * time the row is bound. convert looks views up through the holder on every bind rather than
 * caching them. Otherwise it applies the same rules as AccountAdapter's bind: amount chosen by
 * type and group, available credit and a restyled progress bar for credit-type groups, the remark
 * for others, the not-counted tag, and a click that goes to the optional MoneyAccountListener.
 */
package app.adapter;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.yzd.habit.bean.MoneyAccount;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import app.callback2.MoneyAccountListener;
import app.compat.ColorUtils;
import app.multitype.BaseItemProvider;
import app.util.LogUtils;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;

public class AccountContentProvider extends BaseItemProvider<MoneyAccount, ItemViewHolder> {
    /**
     * Optional; the row click checks it for null before calling.
     */
    private final MoneyAccountListener listener;

    public AccountContentProvider(MoneyAccountListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps fresh rounded background and progress layers into the bar's LayerDrawable on each
     * call, so the cast needs the layout's progress drawable to be a LayerDrawable. It then sets a
     * value from 0 to 100, animated from Android N onward.
     */
    private void updateProgress(Context context, ProgressBar progressBar, int progress) {
        int radius = context.getResources().getDimensionPixelSize(R.dimen.corner_5);

        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(ColorUtils.getColor(context, R.color.color_50edbca2));
        background.setAlpha(95);

        layerDrawable.setDrawableByLayerId(android.R.id.background, background);

        GradientDrawable progressDrawable = new GradientDrawable();
        progressDrawable.setCornerRadius(radius);
        progressDrawable.setColor(ColorUtils.getColor(context, R.color.color_edbca2));
        ClipDrawable clipDrawable = new ClipDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        layerDrawable.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        progressBar.setMax(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }

        LogUtils.logDebug("tester", "progress = " + progress);
    }


    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return ItemViewHolder.create(viewGroup, R.layout.provider_account_content);
    }

    private void setMoneyText(int money, TextView view) {
        String s;
        s = FormatUtils.formatYuan(money, false);
        view.setText(s);
    }

    @Override
    protected void convert(ItemViewHolder helper, final MoneyAccount account) {
        Context context = helper.getItemView().getContext();
        // getIdentifier returns 0 if the account's icon name matches no drawable in this package.
        int id = context.getResources().getIdentifier(account.getAccountIcon(), "drawable", context.getPackageName());


        Glide.with(context)
                .load(id)
                .into((android.widget.ImageView) helper.findView(R.id.accountIconIv));
        helper.setText2(R.id.accountNameTv, account.getAccountName());
        TextView accountType = helper.findView(R.id.accountTypeTv);
        TextView money = helper.findView(R.id.accountMoneyTv);

        // Type 1 always shows money. For other types, credit-type groups show the card balance
        // truncated to an int, and the rest show money.
        if (account.getType() == 1) {
            setMoneyText(account.getMoney(), money);
        } else {
            if (MoneyAccount.isCreditType(account.getGroupType())) {
                setMoneyText(Double.valueOf(account.getNewCreditCardPay()).intValue(), money);
            } else {
                setMoneyText(account.getMoney(), money);
            }
        }

        if (MoneyAccount.isCreditType(account.getGroupType())) {

            // Limit plus balance: a limit of 8000 with a balance of -2000 leaves 6000 available.
            int creditCardLimit = Integer.valueOf(account.getCreditCardLimit()) + account.getNewCreditCardPayInt();
            accountType.setText("可用：" +
                    FormatUtils.formatYuan(creditCardLimit, true));
            accountType.setVisibility(View.VISIBLE);


            int prs;
            // A non-negative balance means a full bar; otherwise 6000 * 100 / 8000 gives 75.
            if (account.getNewCreditCardPayInt() >= 0) {
                prs = 100;
            } else {
                prs = (int) ((creditCardLimit * 100f) / Integer.valueOf(account.getCreditCardLimit()));
            }

            updateProgress(context, helper.findView(R.id.progress), prs);

            // The money text anchors to the bar here and to the content view in the other branch,
            // overwriting whatever a previous bind on this recycled view left.
            helper.findView(R.id.progress).setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) helper.findView(R.id.accountMoneyTv).getLayoutParams()).bottomToBottom = R.id.progress;
        } else {

            // Without a remark the type line is hidden, so non-credit rows with no remark show
            // only name and amount.
            if (TextUtils.isEmpty(account.remark)) {
                accountType.setVisibility(View.GONE);
            } else {
                accountType.setText(account.remark);
                accountType.setVisibility(View.VISIBLE);
            }
            helper.findView(R.id.progress).setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) helper.findView(R.id.accountMoneyTv).getLayoutParams()).bottomToBottom = R.id.contentView;
        }

        // Shown only for accounts excluded from totals.
        helper.findView(R.id.isNotCountTotal).setVisibility(account.getIncludeTotal() ? View.GONE : View.VISIBLE);


        // Re-set on each bind so the click carries the account currently shown.
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoneyAccount(account);
                }
            }
        });


    }
}
