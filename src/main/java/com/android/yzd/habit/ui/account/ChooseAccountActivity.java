/*
 * Lists the account groups from all books, each paired with the account types AccountTypes returns
 * for its group type, in a RecyclerView drawn by AccountGroupGridProvider. initData creates the
 * adapter and the shared groupList, and initListener then refills that list, so initData has to
 * run first. Groups with no account types are left out. When a screen started with request code
 * 2020 returns 20201, this screen closes as well.
 */
package com.android.yzd.habit.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyAccountGroup;
import com.android.yzd.habit.bean.account.AccountGroupInfo;
import com.android.yzd.habit.greendao.utils.MoneyAccountGroupDBUtils;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AccountGroupGridProvider;
import app.money.AccountTypes;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 新建账户
 */
public class ChooseAccountActivity extends BaseBottomInActivity {

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private Items groupList;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerView = findViewById(R.id.accountRecycleview);
        adapter = new MultiTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupList = new Items();
        adapter.register(AccountGroupInfo.class, new AccountGroupGridProvider());
        adapter.setItems(groupList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20201 is the result AccountMessageActivity and ChooseBankActivity set after a save or
        // delete, so choosing a type closes once the account flow ends.
        if (requestCode == 2020 && resultCode == 20201) {
            finishWithAnimation();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("选择账户类型");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Cleared first so that a repeated call does not add every group twice.
        groupList.clear();
        List<MoneyAccountGroup> accountGroups = MoneyAccountGroupDBUtils.getInstants().getAllAccountGroupInAllBook();
        List<AccountGroupInfo> infoList = new ArrayList<>();

        for (MoneyAccountGroup group : accountGroups) {
            AccountGroupInfo info = new AccountGroupInfo();
            info.accountGroup = group;
            List<MoneyAccount> accounts = AccountTypes.getAccountsByGroup(group.groupType);
            info.accounts = accounts;
            // A null or empty type list drops the group, so no empty section is shown.
            if (accounts != null && accounts.size() > 0) {
                infoList.add(info);
            }
        }
        groupList.addAll(infoList);
    }
}
