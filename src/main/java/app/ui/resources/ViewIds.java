package app.ui.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.id ids under the names the code uses.
 */
public final class ViewIds {
    public static final int back = R.id.back;
    public static final int btn_login = R.id.btn_login;
    public static final int codeEdt = R.id.codeEdt;
    public static final int codeLayout = R.id.codeLayout;
    public static final int codeLineLayout = R.id.codeLineLayout;
    public static final int iv_clear_account = R.id.iv_clear_account;
    public static final int iv_clear_code = R.id.iv_clear_code;
    public static final int iv_clear_password = R.id.iv_clear_password;
    public static final int iv_question = R.id.iv_question;
    public static final int iv_visible_password = R.id.iv_visible_password;
    public static final int passwordEdt = R.id.passwordEdt;
    public static final int tipTextView = R.id.tipTextView;
    public static final int iv_back = R.id.iv_back;
    public static final int qqIv = R.id.qqIv;
    public static final int registerTv = R.id.registerTv;
    public static final int tv_login_style = R.id.tv_login_style;
    public static final int wxIv = R.id.wxIv;
    public static final int tv_forget = R.id.tv_forget;
    public static final int tv_get_code = R.id.tv_get_code;
    public static final int tv_title = R.id.tv_title;
    public static final int userNameEdt = R.id.userNameEdt;
}
