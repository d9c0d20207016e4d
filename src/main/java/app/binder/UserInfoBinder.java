/*
 * Binds the user-centre header from a bean whose user field is null when nobody is signed in. The
 * nickname, VIP label and avatar switch between the signed-out and signed-in looks, and the avatar
 * is loaded through ImageLoader with the activity given at construction.
 */
package app.binder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.habit.bean.UserInfoProviderBean;
import com.valsavan.base.data.bean.UserInfo;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import app.util2.ImageLoader;
import viewholder.QuickViewHolder;

/**
 * The user header: avatar, nickname and VIP mark of the signed-in user, or a sign-in prompt.
 * A tap on the header is reported as a login click.
 */
public class UserInfoBinder extends BaseAdapter<UserInfoProviderBean> {

    public interface OnLoginClickListener {
        void onLoginClick();
    }

    private final Activity activity;
    private final OnLoginClickListener listener;

    public UserInfoBinder(Activity activity, OnLoginClickListener listener) {
        super(R.layout.item_user_center_user);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(QuickViewHolder holder, UserInfoProviderBean bean) {
        UserInfo user = bean.mUserInfo;
        TextView vipText = holder.getView(R.id.vipText);
        ImageView avatar = holder.getView(R.id.avatar);
        if (user == null) {
            holder.setText(R.id.nickName, "点击登录");
            vipText.setVisibility(View.GONE);
            avatar.setImageResource(R.drawable.ic_launcher);
        } else {
            // A user with no nickname is shown by account name.
            holder.setText(R.id.nickName, user.nickName == null ? user.account : user.nickName);
            vipText.setVisibility(View.VISIBLE);
            // isVip only picks the label text; the label itself is visible for every signed-in
            // user.
            vipText.setText(user.isVip() ? "会员" : "普通用户");
            ImageLoader.getInstance().loadImage(activity, user.avatar, avatar);
        }
        // The click is set in both branches, so signed-in and signed-out headers alike call
        // onLoginClick, and the listener decides what that means.
        holder.getItemView().setOnClickListener(v -> listener.onLoginClick());
    }
}
