package com.android.yzd.habit.bean;

/**
 * A created order: the Ping++ charge as its JSON text.
 */
public class Charge {
    private String charge;

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
