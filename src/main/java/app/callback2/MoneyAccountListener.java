/*
 * Callback that hands a MoneyAccount object to its implementer.
 */
package app.callback2;

import com.android.yzd.habit.bean.MoneyAccount;

public interface MoneyAccountListener {

	public void onMoneyAccount(MoneyAccount e); 
}
