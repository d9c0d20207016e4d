/*
 * Serializable holder for a type id, a display name and a desc string.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;

public class MoneyBookType implements Serializable {
    private static final long serialVersionUID = -1L;

    public long typeId;
    public String name;//名称
    public String desc;

}
