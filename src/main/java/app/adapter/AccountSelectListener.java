package app.adapter;

import com.android.yzd.habit.bean.MoneyAccount;

/**
 * 选择账户时的回调
 */
public interface AccountSelectListener {
    /**
     * 选择账户
     * @param moneyAccount 账户
     */
    void onAccountSelected(MoneyAccount moneyAccount);
}
