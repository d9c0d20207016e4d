/*
 * Holds a date string and an integer totalInvest, which getTotalInvest divides by 60 and rounds
 * half-up to one decimal.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class StatisticsTimeInvest implements Serializable {

    static final long serialVersionUID = 1L;

    //日期字符串
    public String dateString;

    //达成项目总投入时长 -1:至今天结束的所有 其他则按对应情况选择
    public int totalInvest = 0;

    //获取当前总投入时长(小时)
    public float getTotalInvest() {

        double tempInvest = totalInvest / 60.0;

        BigDecimal b = BigDecimal.valueOf(tempInvest);
        // For example, 95 gives 1.5833… and rounds to 1.6, while 75 gives 1.25, which rounds up to
        // 1.3.
        tempInvest = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        return (float) tempInvest;
    }
}
