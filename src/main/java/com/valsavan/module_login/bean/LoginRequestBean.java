/*
 * Login request payload that can be passed between Android components as a Parcelable.
 * writeToParcel writes loginType first and then the seven strings in a fixed order. Both the
 * Parcel constructor used by CREATOR and readFromParcel read them back in that same order.
 */
package com.valsavan.module_login.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRequestBean implements Parcelable {
    // 登录类型（0=三方,1=账号,2=快捷）
    public int loginType;
    public String platform;
    public String openId;
    public String unionId;
    public String account;
    public String password;
    public String captcha;
    public String mobile;

    public LoginRequestBean() {
    }

    protected LoginRequestBean(Parcel in) {
        loginType = in.readInt();
        platform = in.readString();
        openId = in.readString();
        unionId = in.readString();
        account = in.readString();
        password = in.readString();
        captcha = in.readString();
        mobile = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so there are no content flags.
        return 0;
    }

    /**
     * Refills an existing object instead of creating a new one. When a field is added, change this
     * method, the constructor and writeToParcel together, or values shift into the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        loginType = in.readInt();
        platform = in.readString();
        openId = in.readString();
        unionId = in.readString();
        account = in.readString();
        password = in.readString();
        captcha = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loginType);
        dest.writeString(platform);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(captcha);
        dest.writeString(mobile);
    }

    public static final Creator<LoginRequestBean> CREATOR = new Creator<LoginRequestBean>() {
        @Override
        public LoginRequestBean createFromParcel(Parcel in) {
            return new LoginRequestBean(in);
        }

        @Override
        public LoginRequestBean[] newArray(int size) {
            return new LoginRequestBean[size];
        }
    };
}
