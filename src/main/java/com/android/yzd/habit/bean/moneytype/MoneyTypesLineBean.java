/*
 * Holds a list of money types that starts as an empty ArrayList rather than null.
 */
package com.android.yzd.habit.bean.moneytype;

import com.android.yzd.habit.bean.MoneyType;

import java.util.ArrayList;
import java.util.List;

public class MoneyTypesLineBean {
    public List<MoneyType> moneyTypeList = new ArrayList<>();
}
