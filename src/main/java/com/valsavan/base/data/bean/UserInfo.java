/*
 * Carries the user record across parcels. The parcel constructor reads the fields in the same
 * order writeToParcel writes them, and CREATOR is how Android rebuilds single instances and arrays
 * from a parcel. foreverVip, isVip and hasBindMobile derive membership and phone binding from the
 * raw fields.
 */
package com.valsavan.base.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user as the server sends it. vipExpireTime is in milliseconds; -1 means a
 * membership that never expires, 0 none.
 */
public class UserInfo implements Parcelable {
    public String userId;
    public String account;
    public String nickName;
    public String avatar;
    public String email;
    public String sex;
    public String openId;
    public String unionId;
    public String platform;
    /** 1 once a phone number is bound. */
    public int bindMobile;
    public long vipExpireTime;

    public UserInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. A new field has to go in at the
     * same position in both methods, or every later value is read into the wrong field.
     */
    protected UserInfo(Parcel in) {
        userId = in.readString();
        account = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        email = in.readString();
        sex = in.readString();
        openId = in.readString();
        unionId = in.readString();
        platform = in.readString();
        bindMobile = in.readInt();
        vipExpireTime = in.readLong();
    }

    public boolean foreverVip() {
        return vipExpireTime == -1;
    }

    /**
     * Compares against the device clock. An expiry 1,000 ms after now gives true. Any value at or
     * before now, including 0, gives false unless the value is -1.
     */
    public boolean isVip() {
        return foreverVip() || vipExpireTime > System.currentTimeMillis();
    }

    /**
     * Any value other than 1 counts as unbound.
     */
    public boolean hasBindMobile() {
        return bindMobile == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(account);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeString(email);
        dest.writeString(sex);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeString(platform);
        dest.writeInt(bindMobile);
        dest.writeLong(vipExpireTime);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
