/*
 * Drives the user-centre fragment inside a bare AppCompatActivity under Robolectric and checks
 * three things: the menu list, the header text, and which screen each tap starts. Every test calls
 * open() first. It builds the host, commits the fragment synchronously, drains the main looper and
 * caches the RecyclerView. The signed-in state comes from the static
 * UserLoginManager.mLoginUserInfo. The sign-in tests set it and clear it in finally, so each test
 * that follows starts signed out.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.ui.setting.ThemeActivity;
import com.android.yzd.habit.ui.setting.UserInfoActivity;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.event.LoginSuccessEvent;
import com.valsavan.module_login.ui.activity.LoginActivity;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /**
     * Host and list are reassigned by each open() call and are null until then.
     */
    private AppCompatActivity host;
    private RecyclerView list;

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserCenterFragment.newInstance()).commitNow();
        // Draining the main looper runs any queued main-thread work from attaching the fragment,
        // so rows are bound before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        list = host.findViewById(R.id.recyclerView);
    }

    /**
     * Row 0 is the header and keeps its text in R.id.nickName, while every other row is read
     * through R.id.title. The row must be laid out, otherwise findViewHolderForAdapterPosition
     * yields null and this throws.
     */
    private TextView text(int position) {
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(position == 0 ? R.id.nickName : R.id.title);
    }

    @Test
    public void listsTheMenuGroupsAndOpensTheChosenScreen() {
        open();

        // header, 3 group titles with 6 + 3 + 6 entries, version row
        assertEquals(20, list.getAdapter().getItemCount());
        // The first group title is itself a TextView rather than a layout holding one, so it is
        // cast directly instead of going through text().
        assertEquals("常用功能", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // The header is at 0 and the first title at 1, so the six first-group entries fill rows 2
        // to 7 and row 7 is the last of them. The counts add up to 1 + 3 + 15 + 1 = 20.
        assertEquals("主题", text(7).getText().toString());

        list.findViewHolderForAdapterPosition(7).itemView.performClick();

        // getNextStartedActivity returns the intent the click passed to startActivity, or null if
        // the click started nothing.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signedOutHeaderOpensLogin() {
        open();
        assertEquals("点击登录", text(0).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void headerFollowsASignIn() {
        open();
        UserInfo user = new UserInfo();
        user.userId = "1";
        user.nickName = "小猪";
        // The static is set before the event is posted, so code reading the manager rather than
        // the event also sees the user.
        UserLoginManager.mLoginUserInfo = user;
        try {
            EventBus.getDefault().post(new LoginSuccessEvent(user));
            // Idling lets the event's main-thread handling and any rebind of the header run before
            // its text is read.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("小猪", text(0).getText().toString());
        } finally {
            // Cleared in finally because the static outlives this test and would otherwise leave
            // later tests signed in.
            UserLoginManager.mLoginUserInfo = null;
        }
    }

    @Test
    public void signedInHeaderOpensUserInfoWithOneBackButton() {
        open();
        UserInfo user = new UserInfo();
        user.userId = "1";
        UserLoginManager.mLoginUserInfo = user;
        try {
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The started intent is used to build a real UserInfoActivity so its layout can be
            // inspected.
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            // The parent of the avatar view holds no back button, so the btnBack found and clicked
            // next is the screen's only one.
            assertNull(((View) info.findViewById(R.id.userImage).getParent()).findViewById(R.id.btnBack));
            info.findViewById(R.id.btnBack).performClick();
            assertTrue(info.isFinishing());
        } finally {
            UserLoginManager.mLoginUserInfo = null;
        }
    }
}
