/*
 * Event that carries the logged-in user, handed over through its constructor.
 */
package com.valsavan.base.event;

import com.valsavan.base.data.bean.UserInfo;

public class LoginSuccessEvent {
    public UserInfo user;

    public LoginSuccessEvent(UserInfo user) {
        this.user = user;
    }
}
