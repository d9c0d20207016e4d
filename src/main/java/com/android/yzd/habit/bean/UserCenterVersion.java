/*
 * Holds one public version string, null until assigned.
 */
package com.android.yzd.habit.bean;

public class UserCenterVersion {

    public String version;

}
