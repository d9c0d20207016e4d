/*
 * Shows the account overview screen: three amount rows (total, debt, balance) and a grouped list
 * of accounts, filtered by the archived or unarchived setting in archiveMode. initView binds the
 * views and builds the adapter over the shared items list, so it must run before refreshData.
 * refreshData reads accounts and groups from the database, recomputes the balance and debt fields,
 * writes the amounts through setAmountText and refills items. Each EventBus handler calls
 * refreshData only after the view has been created, so incoming edits, deletions or book switches
 * redraw the screen.
 */
package ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AccountGroupProvider;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyAccountGroup;
import com.android.yzd.habit.bean.account.AccountGroupInfo;
import com.android.yzd.habit.event.DeleteMoneyTypeRefresh;
import com.android.yzd.habit.event.EventAccountFollow;
import com.android.yzd.habit.event.EventMoneyBook;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.SaveAccountMsg;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountGroupDBUtils;
import com.android.yzd.habit.ui.base.provider.decoder.AccountContentDecoration;
import com.android.yzd.library.widget.textview.TypefaceTextView;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AccountFragment extends BaseFragment {


    /**
     * Adapter over items; initView registers it only for AccountGroupInfo rows.
     */
    private MultiTypeAdapter adapter;

    private  TypefaceTextView balanceIntView;
    private  TypefaceTextView balanceDecimalView;
    private  TextView debetIntView;
    private  TextView debetDecimalView;
    private  TextView totalMoneyIntView;
    private  TextView totalMoneyDecimalView;
    RecyclerView recyclerView;
    private Items items;

    public int archiveMode = 0; // 0 账户首页，1 账户归档

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }


    /**
     * Amounts are integer hundredths split into a whole part and a two-digit fraction. Java
     * truncates toward zero, so 1205 gives "12" and ".05", and -150 gives "-1" and ".50". For -50,
     * amount / 100 is 0, so the prefix yields "-0" and Math.abs turns -50 into ".50".
     */
    private void setAmountText(int amount, TextView intView,TextView decimalView) {
        // 大于 -1 元的负数整数部分为 0，需单独补上负号
        intView.setText((amount < 0 && amount > -100 ? "-" : "") + amount / 100 + "");
        int xs = amount % 100;
        String xsStr = "." + ((Math.abs(xs) < 10) ? "0" + Math.abs(xs) : (Math.abs(xs) + ""));
        decimalView.setText(xsStr);
    }

    /**
     * Signed sum of every included account, so debts reduce it.
     */
    private int balance ; // 余额
    /**
     * Sum of negative account values, kept as a positive number.
     */
    private int debt;  // 债务

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMoneyTypeRefresh(DeleteMoneyTypeRefresh msg) {
        // refreshData writes to views bound in initView, so events that arrive before the view
        // exists are dropped.
        if(isViewCreated) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountFollow(EventAccountFollow msg) {
        if(isViewCreated) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyBook(EventMoneyBook msg) {
        // Only switching books changes which accounts are shown; other book events are ignored.
        if(msg.isSwitchBook) {
            if(isViewCreated) {
                refreshData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit msg) {
        if(!isViewCreated) {
            return;
        }
        // Events without a date are ignored; SaveMoneyUtils.deleteSaveMoneyPlan posts one with the
        // current time, so deleting a plan reaches this handler.
        if(msg.date == null) {
            return;
        }
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveAccountMsg(SaveAccountMsg msg) {
        if(isViewCreated) {
            refreshData();
        }
    }



    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        balanceIntView = (TypefaceTextView) findViewById(R.id.tv_balance_zs);
        balanceDecimalView = (TypefaceTextView)findViewById(R.id.tv_balance_xs);
        debetIntView = (TextView)findViewById(R.id.tv_debet_zs);
        debetDecimalView = (TextView)findViewById(R.id.tv_debet_xs);
        totalMoneyIntView = (TextView)findViewById(R.id.tv_total_money_zs);
        totalMoneyDecimalView = (TextView)findViewById(R.id.tv_total_money_xs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // refreshData clears and refills this same list, and the adapter keeps a reference to it,
        // so it is never replaced.
        items = new Items();

        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter(items);
        adapter.register(AccountGroupInfo.class,new AccountGroupProvider());
        recyclerView.addItemDecoration(new AccountContentDecoration(context));
        recyclerView.setAdapter(adapter);
    }

    @Override 
    public boolean useEventBus() {
        // Opts in to event bus use, which the @Subscribe handlers above depend on.
        return true;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        List<MoneyAccount> accountList = MoneyAccountDBUtils.getInstants().getAllAccountByArchvingAutoBySetting(archiveMode == 1);// 全部账户

        // Reset before summing, because the fields hold the result of the previous refresh.
        balance = 0;
        debt = 0;
        if(accountList !=null && accountList.size() > 0) {
            List<MoneyAccount> accounts = new ArrayList<>(); // 全部账户
            for(int i =0 ; i < accountList.size();i++) {
                MoneyAccount account =  accountList.get(i);
                // Accounts excluded from the total add nothing to either sum.
                if(account.getIncludeTotal()) {
                    // Credit-type accounts contribute getNewCreditCardPayInt instead of getMoney.
                    if(account.getGroupType() != null && MoneyAccount.isCreditType(account.getGroupType())){ // 信用卡金额单独
                        if(account.getNewCreditCardPayInt() < 0) {
                            debt -= account.getNewCreditCardPayInt();
                        }
                        balance += account.getNewCreditCardPayInt();

                    }else{
                        if(account.getMoney() < 0) {
                            debt -= account.getMoney();
                        }
                        balance += account.getMoney();
                    }
                }
                accounts.add(account);
            }

            // balance + debt adds the negatives back, leaving the sum of positive holdings. With
            // accounts of 500 and -200: debt is 200 and balance is 300, so this row shows 5.00,
            // the debt row -2.00 and the balance row 3.00.
            setAmountText(Math.max(balance+debt,0),totalMoneyIntView,totalMoneyDecimalView);
            setAmountText(debt * (-1),debetIntView,debetDecimalView);
            setAmountText(balance,balanceIntView,balanceDecimalView);
        }else{
            setAmountText(0,totalMoneyIntView,totalMoneyDecimalView);
            setAmountText(0,debetIntView,debetDecimalView);
            setAmountText(0,balanceIntView,balanceDecimalView);
        }

        /**
         * 将账户分组
         */
        List<MoneyAccountGroup> groupList = MoneyAccountGroupDBUtils.getInstants().getAllAccountGroupInAllBook();
        // Groups are fetched across all books, but each group's accounts are filtered by
        // archiveMode, and groups left with no accounts are not shown.
        List<AccountGroupInfo> groupList1 = new ArrayList<>();
        for(MoneyAccountGroup item : groupList) {
            AccountGroupInfo group = new AccountGroupInfo();
            group.accountGroup = item;
            List<MoneyAccount> accountList1 = MoneyAccountDBUtils.getInstants().getAccountByGroupTypeAndAchivingAutoBySetting(item.groupType,archiveMode == 1);
            group.accounts = accountList1;
            if(group.accounts != null && group.accounts.size() >0 ) {
                groupList1.add(group);
            }
        }
        // The list is cleared and refilled in place, then the adapter is notified of a full data
        // change.
        recyclerView.removeAllViews();
        items.clear();
        items.addAll(groupList1);
        adapter.notifyDataSetChanged();

    }
}
