package app.money;

import com.android.yzd.habit.bean.moneyrecord.MoneyAccountTypeLevel;
import com.android.yzd.habit.bean.record.AccountGroupType;

/**
 * 账户类型所属的分组
 */
public class AccountTypes {

    public static Integer getGroupType(int type) {
        switch (type) {
            case MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_CREDIT:
            case MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_HUABEI:
            case MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_JIEBEI:
            case MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_BAITIAO:
            case MoneyAccountTypeLevel.AccountTypeCreditOther:
                return AccountGroupType.AccountGroupTypeCredit;
            case MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_RECHARGE:
            case MoneyAccountTypeLevel.AccountTypePhoneBill:
            case MoneyAccountTypeLevel.AccountTypeBusCard:
            case MoneyAccountTypeLevel.AccountTypeVipCard:
            case MoneyAccountTypeLevel.AccountTypeMealCard:
            case MoneyAccountTypeLevel.AccountTypeDeposit:
            case MoneyAccountTypeLevel.AccountTypeRechargeOther:
            case MoneyAccountTypeLevel.AccountTypeOil:
            case MoneyAccountTypeLevel.AccountTypeApple:
                return AccountGroupType.AccountGroupTypeRecharge;
            case MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_INVEST:
            case MoneyAccountTypeLevel.AccountTypeFund:
            case MoneyAccountTypeLevel.AccountTypeStock:
            case MoneyAccountTypeLevel.AccountTypeVirtualCurrency:
            case MoneyAccountTypeLevel.AccountTypeInvestOther:
            case MoneyAccountTypeLevel.AccountTypeGold:
            case MoneyAccountTypeLevel.AccountTypeForeign:
            case MoneyAccountTypeLevel.AccountTypeFutures:
                return AccountGroupType.AccountGroupTypeInvest;
            case MoneyAccountTypeLevel.AccountTypeHouse:
            case MoneyAccountTypeLevel.AccountTypeCar:
            case MoneyAccountTypeLevel.AccountTypeSecondHandOther:
                return AccountGroupType.AccountGroupTypeSecondHand;
            case MoneyAccountTypeLevel.AccountTypeDebtBorrow:
            case MoneyAccountTypeLevel.AccountTypeDebtLend:
            case MoneyAccountTypeLevel.AccountTypeReimburse:
                return AccountGroupType.AccountGroupTypeDebt;
            default:
                return AccountGroupType.AccountGroupTypeFunds;
        }
    }
}
