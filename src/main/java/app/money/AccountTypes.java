/*
 * Sorts account type codes into picker groups and builds blank accounts from them. getGroupType is
 * the single mapping: getDefaultAccount and newAccount both store its result, and
 * getAccountsByGroup filters the KINDS table through it, so moving a code to another switch branch
 * moves that kind to another picker group everywhere. KINDS supplies the name and icon for a code
 * by array index, so getTypeName and newAccount accept only codes from 0 to KINDS.length - 1 and
 * throw ArrayIndexOutOfBoundsException for any other code.
 */
package app.money;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.moneyrecord.MoneyAccountTypeLevel;
import com.android.yzd.habit.bean.record.AccountGroupType;

import app.importer.ImportUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户类型所属的分组
 */
public class AccountTypes {

    /**
     * Codes listed in no case fall to the funds group, including codes beyond the table. A new
     * credit, recharge, investment, second-hand or debt kind therefore needs its own case here, or
     * it is shown among funds.
     */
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

    /**
     * A new, unsaved account of the given type for imported records, with a temporary id that
     * ImportUtils.importData maps to the stored account.
     */
    public static MoneyAccount getDefaultAccount(int type) {
        MoneyAccount account = new MoneyAccount();
        // Only the WeChat and Alipay codes get their own name. Every other code, a credit card
        // included, is named 现金 while keeping its real type and group. The icon is left empty
        // rather than taken from KINDS.
        account.setAccountName(type == MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_WECHAT ? "微信"
                : type == MoneyAccountTypeLevel.KEY_CHOOSE_TYPE_ALIPAY ? "支付宝" : "现金");
        account.setAccountIcon("");
        account.setType(type);
        account.setGroupType(getGroupType(type));
        // The balance starts at zero. The account counts toward totals and is not archived, the
        // same flags that newAccount sets.
        account.setMoney(0);
        account.setArchiving(Boolean.FALSE);
        account.setIncludeTotal(Boolean.TRUE);
        account.setId(ImportUtils.randomId());
        return account;
    }
    // name and icon of each account kind, indexed by its type code
    private static final String[][] KINDS = {
            {"其他", "account_other"}, {"储蓄卡", "account_bank"}, {"信用卡", "account_credit"}, {"储蓄", "account_saving"},
            {"网贷", "account_loan"}, {"现金", "account_cash"}, {"微信", "account_wechat"}, {"支付宝", "account_alipay"},
            {"花呗", "account_huabei"}, {"借呗", "account_jiebei"}, {"京东白条", "account_baitiao"}, {"充值卡", "account_recharge"},
            {"投资", "account_invest"}, {"网络账户", "account_web"}, {"QQ钱包", "account_qq"}, {"京东金融", "account_jd"},
            {"公积金", "account_provident"}, {"医保", "account_medical"}, {"其他", "account_other"}, {"其他", "account_other"},
            {"话费", "account_phone"}, {"公交卡", "account_bus"}, {"会员卡", "account_vip"}, {"饭卡", "account_meal"},
            {"押金", "account_deposit"}, {"其他", "account_other"}, {"基金", "account_fund"}, {"股票", "account_stock"},
            {"虚拟货币", "account_virtual"}, {"其他", "account_other"}, {"房产", "account_house"}, {"汽车", "account_car"},
            {"其他", "account_other"}, {"借入", "account_borrow"}, {"借出", "account_lend"}, {"报销", "account_reimburse"},
            {"数字人民币", "account_ecny"}, {"余额宝", "account_yuebao"}, {"零钱通", "account_lingqiantong"}, {"云闪付", "account_unionpay"},
            {"美团", "account_meituan"}, {"抖音", "account_douyin"}, {"加油卡", "account_oil"}, {"Apple", "account_apple"},
            {"黄金", "account_gold"}, {"外汇", "account_foreign"}, {"期货", "account_futures"}, {"和包", "account_hebao"},
    };

    public static String getTypeName(int type) {
        // Index 0 and several later rows are all 其他, so the name alone does not tell those kinds
        // apart.
        return KINDS[type][0];
    }

    /** A new, unsaved account of this kind. */
    private static MoneyAccount newAccount(int type) {
        MoneyAccount account = new MoneyAccount();
        account.setType(type);
        account.setAccountName(KINDS[type][0]);
        account.setAccountIcon(KINDS[type][1]);
        account.setGroupType(getGroupType(type));
        // No id or balance is set here, unlike getDefaultAccount, and the icon comes from KINDS
        // instead of being left empty.
        account.setIncludeTotal(true);
        account.setArchiving(false);
        return account;
    }

    /** The kinds offered in a group of the account picker ("其他" of type 0 is left out). */
    public static List<MoneyAccount> getAccountsByGroup(int groupType) {
        List<MoneyAccount> accounts = new ArrayList<>();
        // Walks the table rows in order from 1, so the result keeps table order. The 其他 rows after
        // index 0 are not skipped; each lands in whichever group getGroupType gives its code.
        for (int type = 1; type < KINDS.length; type++) {
            if (getGroupType(type) == groupType) {
                accounts.add(newAccount(type));
            }
        }
        return accounts;
    }
}
