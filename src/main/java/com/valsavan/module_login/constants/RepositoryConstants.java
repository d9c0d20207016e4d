/*
 * Integer codes for login types, grouped as constants in a nested interface.
 */
package com.valsavan.module_login.constants;

public class RepositoryConstants {

    public interface LoginType{
        int THIRD = 0;
        int PASSWORD = 1;
        int MOBILEPHONE = 2;
        int CAPTCHA = 3;
    }
}
