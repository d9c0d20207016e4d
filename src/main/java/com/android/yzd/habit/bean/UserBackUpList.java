/*
 * Wraps a list of UserBackUp. The setter stores the given reference and the getter returns it; the
 * list is null until set.
 */
package com.android.yzd.habit.bean;

import java.util.List;

public class UserBackUpList {
    private java.util.List<UserBackUp> userBackUpList;

    public java.util.List<UserBackUp> getUserBackUpList() {
        return userBackUpList;
    }

    public void setUserBackUpList(final java.util.List<UserBackUp> userBackUpList) {
        this.userBackUpList = userBackUpList;
    }
}
