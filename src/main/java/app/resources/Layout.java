package app.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.layout ids under the names the code uses.
 */
public final class Layout {
    public static final int activity_base = R.layout.activity_base;
    public static final int activity_browser = R.layout.activity_browser;
    public static final int activity_pattern_lock = R.layout.activity_pattern_lock;
    public static final int appbase_dialog_common_content_notice_double = R.layout.appbase_dialog_common_content_notice_double;
    public static final int appbase_dialog_common_cust = R.layout.appbase_dialog_common_cust;
    public static final int appbase_dialog_common_permission = R.layout.appbase_dialog_common_permission;
    public static final int appbase_dialog_common_txt_notice = R.layout.appbase_dialog_common_txt_notice;
    public static final int appbase_dialog_common_txt_notice_three = R.layout.appbase_dialog_common_txt_notice_three;
    public static final int baidu_progress_bar = R.layout.baidu_progress_bar;
}
