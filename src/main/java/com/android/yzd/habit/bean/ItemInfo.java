/*
 * One product, with its id, its name, and its current and original prices kept as strings exactly
 * as received. It also holds the payment channel chosen for the order. Every accessor stores or
 * returns its field unchanged, so any number parsing of the prices is left to the caller.
 */
package com.android.yzd.habit.bean;

/**
 * One member product; payChannel is set before it is sent as an order.
 */
public class ItemInfo {
    private String itemId;
    private String itemName;
    private String price;
    private String originalPrice;
    /**
     * Null until the caller sets it; nothing here checks its value.
     */
    private String payChannel;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
