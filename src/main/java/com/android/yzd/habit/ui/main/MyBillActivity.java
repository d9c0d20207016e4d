/*
 * Shows a yearly bill: the total expense, income and balance for a chosen year, followed by one
 * list row per month that has any activity. initListener does the work. It queries each month's
 * expense and income totals for the year held in calendar, sums them, fills the header amounts and
 * refills the list. Picking a new year in the year picker updates calendar and calls initListener
 * again.
 */
package com.android.yzd.habit.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.MonthBillAdapter;

import app.ui.dialog.DateTimePicker;

import app.util2.FormatUtils;

import com.android.yzd.habit.bean.MonthBillItem;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyBillActivity extends BaseActivity {

    private int year;
    private TextView yearTv;
    private TextView expandTv,expandDecimalTv;
    private TextView incomeTv,incomeDecimalTv;
    private TextView balanceTv,balanceDecimalTv;

    /**
     * Amounts are whole cents; balance is income minus expense and may be negative.
     */
    private ArrayList<MonthBillItem> monthBills = new ArrayList<>();
    private int totalExpand;
    private int totalIncome;
    private int balance;
    private MonthBillAdapter monthBillBinder = new MonthBillAdapter();

    private Items items;
    private MultiTypeAdapter adapter;
    private DateTimePicker yearPicker = DateTimePicker.getInstance();
    private Calendar calendar;

    public static void start(Context context){
        context.startActivity(new Intent(context, MyBillActivity.class));
    }

    /**
     * Splits a cent amount into an integer part and a two-digit fraction. 1205 gives "12" and
     * ".05". −250 gives "-2" and ".50". −50 gives "-0" and ".50", because integer division yields
     * 0 and the sign is added by hand. The fraction uses the absolute remainder, so its sign never
     * repeats.
     */
    private void showAmount(TextView textView,TextView textViewDecimal, int currentMonthAmount) {
        // amounts between -1 and 0 lose their sign in the integer part
        textView.setText((currentMonthAmount < 0 && currentMonthAmount > -100 ? "-" : "") + currentMonthAmount / 100 + "");
        int mod = currentMonthAmount % 100;
        String need = (Math.abs(mod) < 10 ? "0" + Math.abs(mod) : Math.abs(mod) + "");
        textViewDecimal.setText("." + need);
    }

    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.backIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 showYearPicker();
            }
        });
    }

    /**
     * Shows only the year column, opened at the current year. The selection updates both the year
     * field and calendar, because initListener reads the year from calendar.
     */
    public void showYearPicker() {
        yearPicker.setVisibleYearMonthDay(true, false, false);
        yearPicker.setTitle("选择年份");
        yearPicker.setOnDateTimeSelectedListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                MyBillActivity.this.year = year;
                calendar.set(Calendar.YEAR, MyBillActivity.this.year);
                yearTv.setText(MyBillActivity.this.year + "年");
                initListener();
                monthBillBinder.setBookId(MyBillActivity.this.year);
            }
        });
        yearPicker.show(this, getSupportFragmentManager(), this.year, 1, 1, 0, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarVisible(false);
        calendar = Calendar.getInstance();
        yearTv = findViewById(R.id.yearChooseTv);
        year = Calendar.getInstance().get(Calendar.YEAR);
        monthBillBinder.setBookId(year);
        yearTv.setText(year+"年");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        expandTv = findViewById(R.id.expandZsTv);
        expandDecimalTv = findViewById(R.id.expandXsTv) ;
        incomeTv = findViewById(R.id.incomeZsTv);
        incomeDecimalTv =  findViewById(R.id.incomeXsTv) ;
        balanceTv =  findViewById(R.id.balanceZsTv);
        balanceDecimalTv = findViewById(R.id.balanceXsTv) ;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(MonthBillItem.class, monthBillBinder);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Also called after each year pick, so every total and the list are reset first, so no values
     * carry over from the previous year.
     */
    @Override
    protected void initListener() {
        super.initListener();
        monthBills.clear();
        totalExpand = 0;
        totalIncome = 0;
        balance = 0;
        int year = calendar.get(Calendar.YEAR);
        String startDate,endDate;
        for (int i=1;i<=12;i++){
            MonthBillItem monthBillItem = new MonthBillItem();
            monthBillItem.setMonth(i);
            startDate = FormatUtils.formatPeriod(activity, year, i -1,true);
            endDate = FormatUtils.formatPeriod(activity, year, i -1,false);
            int expandMoney = MoneyRecordDBUtils.getInstants().getTotalMoney(0, startDate, endDate);
            int incomeMoney = MoneyRecordDBUtils.getInstants().getTotalMoney(1, startDate, endDate);
            // Months where both expense and income are zero are left out of the list and add
            // nothing to the totals.
            if (expandMoney != 0 || incomeMoney != 0) {
                totalExpand += expandMoney;
                totalIncome += incomeMoney;
                monthBillItem.setExpandMoney(expandMoney);
                monthBillItem.setIncomeMoney(incomeMoney);
                monthBillItem.setBalanceMoney(incomeMoney - expandMoney);
                monthBills.add(monthBillItem);
            }
        }
        balance = totalIncome - totalExpand;
        showAmount(balanceTv, balanceDecimalTv, balance);
        showAmount(incomeTv, incomeDecimalTv, totalIncome);
        showAmount(expandTv, expandDecimalTv, totalExpand);
        items.clear();
        if (monthBills.size() > 0)
            items.addAll(monthBills);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bill;
    }

}
