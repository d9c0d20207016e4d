/*
 * Binds a month's bill summary. Two progress bars show income and expense as thousandths of their
 * sum, and three text views show balance, expense and income with two decimal places.
 */
package app.money.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.yzd.habit.bean.MonthBillItem;
import com.yzd.habit.valsavan.R;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

public class MonthBalanceProvider extends BaseAdapter<MonthBillItem> {

    public MonthBalanceProvider() {
        super(R.layout.provider_bill_month_balance);
    }

    /**
     * Treats the int as hundredths: 1234 gives 12.34, -250 gives -2.50 and -5 gives -0.05. For -99
     * to -1 the minus sign is added by hand, because integer division yields 0, which prints no
     * sign.
     */
    private void formatMoney(TextView textView,int fen){
        StringBuilder builder = new StringBuilder();
        if (fen < 0 && fen > -100) {
            builder.append("-");//整数部分为0时补上负号
        }
        builder.append(fen / 100);

        builder.append(".");
        int qian = Math.abs(fen % 100);
        if(qian < 10){
            builder.append("0" + qian);
        }else {
            builder.append("" + qian);
        }

        textView.setText(builder.toString());
    }

    @Override public void convert(QuickViewHolder helper, MonthBillItem item) {
        //进度条
        ProgressBar incomeProgressBar = (ProgressBar) helper.findView(R.id.incomeProgressBar);
        ProgressBar expandProgressBar = (ProgressBar) helper.findView(R.id.expandProgressBar);
        double total = item.getExpandMoney() + item.getIncomeMoney();
        double expandPercent = (double) item.getExpandMoney() / total;
        double incomePercent = (double) item.getIncomeMoney() / total;
        // Shares scale to a maximum of 1000, so expense 300 and income 700 give progress 300 and
        // 700.
        double incomeProgress = incomePercent * 1000;
        double expandProgress = expandPercent * 1000;
        incomeProgressBar.setMax(1000);
        expandProgressBar.setMax(1000);
        //占比为0时仍显示最小进度
        incomeProgressBar.setProgress(incomeProgress == 0 ? 2 : (int) incomeProgress);
        expandProgressBar.setProgress(expandProgress == 0 ? 2 : (int) expandProgress);


        TextView balanceTv = (TextView) helper.findView(R.id.balanceMoneyTv);
        TextView expandMoneyTv = (TextView) helper.findView(R.id.expandMoney);
        TextView incomeMoneyTv = (TextView) helper.findView(R.id.incomeMoney);

        formatMoney(balanceTv,(int)item.getBalanceMoney());
        formatMoney(expandMoneyTv,(int)item.getExpandMoney());
        formatMoney(incomeMoneyTv,(int)item.getIncomeMoney());

    }

}
