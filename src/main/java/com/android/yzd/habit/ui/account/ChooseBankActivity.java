/*
 * Shows the banks from the bank_list string array as MoneyAccount rows for BankAccountProvider to
 * draw. Each row gets the account type passed in and the group type derived from it. The type
 * comes from the "accountType" extra set by start, defaulting to 0. A result of 20201 for request
 * 2020 is passed on with setResult before this screen closes, so the screen that opened it sees
 * the result too.
 */
package com.android.yzd.habit.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yzd.habit.valsavan.R;

import app.money.AccountTypes;
import app.money.adapter.BankAccountProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChooseBankActivity extends BaseBottomInActivity {

    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, ChooseBankActivity.class);
        intent.putExtra("accountType", type);
        context.startActivityForResult(intent, 2020);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2020 && resultCode == 20201) {
            setResult(20201);
            finishWithAnimation();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("选择银行");
        Intent intent = getIntent();
        int accountType = intent.getIntExtra("accountType", 0);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        Items itemList = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter(itemList);
        adapter.register(MoneyAccount.class, new BankAccountProvider());

        recyclerView.setLayoutManager(llm);
        String[] stringArray = getResources().getStringArray(R.array.bank_list);
        for (int i = 0; i < stringArray.length; i++) {
            MoneyAccount acc = new MoneyAccount();
            acc.setAccountName(stringArray[i]);
            // Icons are named by 1-based position: the first bank in the array gets "bank1" and
            // the tenth gets "bank10", so the drawables must follow the array order.
            acc.setAccountIcon("bank" + (i + 1));
            acc.setType(accountType);
            acc.setGroupType(AccountTypes.getGroupType(accountType));
            itemList.add(acc);
        }
        recyclerView.addItemDecoration(new BankItemSpacingDecoration());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_bank;
    }

    class BankItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds 4 pixels below each item and nothing on the other sides.
            outRect.set(0, 0, 0, 4);
        }
    }
}
