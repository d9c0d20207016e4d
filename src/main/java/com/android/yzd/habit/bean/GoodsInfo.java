/*
 * Holds the list of member products; it is null until set, and the getter returns the same list
 * object that was stored.
 */
package com.android.yzd.habit.bean;

import java.util.List;

/**
 * The member products on sale.
 */
public class GoodsInfo {
    private List<ItemInfo> itemInfoList;

    public List<ItemInfo> getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(List<ItemInfo> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }
}
