package app.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.id ids under the names the code uses.
 */
public final class Id {
    public static final int baseToolbar = R.id.baseToolbar;
    public static final int btnBack = R.id.btnBack;
    public static final int btnLeftImage = R.id.btnLeftImage;
    public static final int btnLeftImage2 = R.id.btnLeftImage2;
    public static final int btnRight = R.id.btnRight;
    public static final int btnRightImage = R.id.btnRightImage;
    public static final int btnRightImage2 = R.id.btnRightImage2;
    public static final int fl_content = R.id.fl_content;
    public static final int icon = R.id.icon;
    public static final int imgv_close = R.id.imgv_close;
    public static final int inbuilt_progressbar = R.id.inbuilt_progressbar;
    public static final int line2 = R.id.line2;
    public static final int main = R.id.main;
    public static final int patter_lock_view = R.id.patter_lock_view;
    public static final int profile_image = R.id.profile_image;
    public static final int profile_name = R.id.profile_name;
    public static final int root = R.id.root;
    public static final int stub_content = R.id.stub_content;
    public static final int toolBarTitle = R.id.toolBarTitle;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_title = R.id.tv_title;
    public static final int webview = R.id.webview;
    public static final int iv_blue = R.id.iv_blue;
    public static final int iv_red = R.id.iv_red;
    public static final int iv_yellow = R.id.iv_yellow;
}
