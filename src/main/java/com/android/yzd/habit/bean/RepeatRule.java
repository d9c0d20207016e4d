package com.android.yzd.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 重复规则
 */
public class RepeatRule implements Serializable, Cloneable {
    //重复分类 0:无 1:重复时间 2:重复周、月 ...
    public int ruleType = 0;

    //重复间隔 5:5分钟 1:1月 1:1周 1:1天
    public int num = 0;

    //重复间隔类型 0:天 1:周 2:月 3:年
    public int type = 0;

    //按月重复类型 0:第几周  1:第几天
    public int monthType = 0;

    //用于每周重复的星期几
    public List<Integer> weekCheckList;

    //用于每月重复的天
    public List<Integer> monthCheckList;

    //开始时间
    public String startDate = "";

    //结束时间
    public String endDate = "";

    //结束类型 0:永不结束 1:限制次数 2:选择日期
    public int endDateType = 0;

    //用于限制次数类型，记录次数
    public int repeatTimes = 0;

    /**
     * super.clone() is shallow: weekCheckList and monthCheckList stay shared between copy and
     * original, so editing one list changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
