package app.ui.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.layout ids under the names the code uses.
 */
public final class LayoutIds {
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int login_activity_login = R.layout.login_activity_login;
    public static final int login_activity_forgot_to_register = R.layout.login_activity_forgot_to_register;
    public static final int login_activity_bind_mobile = R.layout.login_activity_bind_mobile;
}
