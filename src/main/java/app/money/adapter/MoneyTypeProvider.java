/*
 * Binds a money category row with its title and share of the total, its icon, a view shown only
 * when other money types name this one as father, the formatted amount, and a progress bar tinted
 * with the category colour. Both the share text and the bar are computed against grandTotal, which
 * the host sets through setGrandTotal and every row shares.
 */
package app.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yalantis.ucrop.R;

import app.util2.FormatUtils;
import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;

public class MoneyTypeProvider extends ItemViewBinder<MoneyType, ItemViewHolder> {

    /**
     * Must be set before rows are bound, since each bind divides the category amount by it.
     */
    private int grandTotal;

    /**
     * On API 23 and up the progress layer's GradientDrawable is mutated before it is tinted. This
     * keeps the colour on this bar instead of on drawable state shared by every bar inflated from
     * the same resource. Below 23 the bar is hidden.
     */
    private void setProgressBar(Context context,ProgressBar progressBar,int progress,int color) {
        if (Build.VERSION.SDK_INT >= 23) {
            progressBar.setVisibility(View.VISIBLE);
            LayerDrawable tmpDrawable1 = (LayerDrawable) progressBar.getProgressDrawable();
            Drawable forgroundDrawable = tmpDrawable1.findDrawableByLayerId(android.R.id.progress);
            if(forgroundDrawable != null && forgroundDrawable instanceof ClipDrawable){
                ClipDrawable clipDrawable = (ClipDrawable) forgroundDrawable;
                GradientDrawable drawable = (GradientDrawable) clipDrawable.getDrawable().mutate();
                drawable.setColor(color);//设置颜色
            }
            progressBar.setMax(100);
            progressBar.setProgress(progress);
        }else{
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override protected void onBindViewHolder(ItemViewHolder helper, MoneyType item) {
        Context context = helper.getItemView().getContext();

        helper.setText2(R.id.title, item.getTitle() + "  " + FormatUtils.formatPercentRatio((double) grandTotal, (double) item.totalMoney));

        //image
        MoneyTypeIconView imageView = (MoneyTypeIconView) helper.findView(com.yzd.habit.valsavan.R.id.iconView);
        imageView.setData(item);


        // Queries the database on each bind for money types whose father id is this type's id.
        helper.findView(com.yzd.habit.valsavan.R.id.hasSecond).setVisibility(
                MoneyTypeDBUtils.getInstants().hasMoneyTypesByFatherId(item.getId()) ? View.VISIBLE : View.GONE);

        //金额
        helper.setText2(com.yzd.habit.valsavan.R.id.tv_money,
                "" + FormatUtils.formatYuan(item.totalMoney, true));

        //进度
        int percent = Math.round(item.totalMoney * 100f / grandTotal);
        ProgressBar bar = (ProgressBar) helper.findView(com.yzd.habit.valsavan.R.id.progress);
        // percent is the rounded share on the 0 to 100 scale that setMax(100) uses: 250 of a 1000
        // total gives 25.
        setProgressBar(context,bar,percent, Color.parseColor(item.getColor()));

    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, com.yzd.habit.valsavan.R.layout.item_money_day_statistic);
    }

    public void onItemIndex(int position){

    }

    public void setGrandTotal(int grandTotal) {
        this.grandTotal = grandTotal;
    }
}
