/*
 * Parcelable carrier of one saving entry: an id that may be null, an amount in cents, a remark and
 * a date string. writeToParcel and the Parcel constructor mirror each other field by field, so
 * Android can pass the object between screens through CREATOR.
 */
package com.android.yzd.habit.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 钱币
 */
public class MoneySaving implements Parcelable {


    public Long id;//id
    public int money;//金额，单位分，收入为正数，支出为负数
    public String remark;
    private String date;//格式：yyyy-MM-dd

    /**
     * Reads in exactly the order writeToParcel writes: the flag byte, an optional long id, then
     * money, date and remark. Changing one side requires the same change on the other.
     */
    protected MoneySaving(Parcel in) {
        // 先读一个字节判断 id 是否为空，之后按写入顺序读取
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        money = in.readInt();
        date = in.readString();
        remark = in.readString();
    }

    /**
     * Android finds this field by reflection to rebuild instances from a Parcel, so it must keep
     * this name and stay public static final.
     */
    public static final Creator<MoneySaving> CREATOR = new Creator<MoneySaving>() {
        @Override
        public MoneySaving createFromParcel(Parcel in) {
            return new MoneySaving(in);
        }

        @Override
        public MoneySaving[] newArray(int size) {
            return new MoneySaving[size];
        }
    };

    public String getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public int getMoney() {
        return this.money;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;  //默认就行
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as a single 0 byte, a non-null one as 1 followed by the long. For
        // example, id 5 becomes byte 1 and then long 5.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(money);
        dest.writeString(date);
        dest.writeString(remark);
    }

    public MoneySaving(Long id, int money, String date, String remark) {
        this.id = id;
        this.money = money;
        this.date = date;
        this.remark = remark;
    }

    public MoneySaving() {
    }
}
