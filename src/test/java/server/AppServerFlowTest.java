/*
 * Runs the app's sign-in, registration, account-cancel, profile and VIP screens under Robolectric
 * against a local AppServer that is started once for the whole class, so its state is shared by
 * all tests and each test signs in with an account name no other test uses. Before any test runs,
 * the server's base URL goes into the system property named by HttpRequest.SERVER_PROPERTY, and it
 * is removed after the last test. Login state lives in statics such as UserLoginManager and
 * HttpRequest.commonHeaders, so every test is followed by a logout. A request's outcome is not
 * ready when a click returns, so tests poll with waitFor, which keeps draining the main looper
 * until a condition holds.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.ui.setting.AccountSafeActivity;
import com.android.yzd.habit.ui.setting.UserInfoActivity;
import com.android.yzd.habit.ui.setting.VipActivity;
import com.pingplusplus.android.PaymentActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.module_login.ui.activity.ForgotToRegisterActivity;
import com.valsavan.module_login.ui.activity.LoginActivity;
import com.yzd.habit.valsavan.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import http.HttpRequest;
import login.LoginHelper;

/**
 * Sign-in, registration, sign-out and VIP screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerFlowTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed to AppServer.start, and the URL actually used is read back from
        // baseUrl() rather than built from that number.
        server = AppServer.start(0);
        System.setProperty(HttpRequest.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so no later code in the same JVM picks
        // up the address of a stopped server.
        System.clearProperty(HttpRequest.SERVER_PROPERTY);
        server.stop();
    }

    @After
    public void signOut() {
        // Login is kept in static state that outlives the test's activities, so without this the
        // next test would start signed in.
        LoginHelper.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls done every 20 ms for at most 10 000 ms, about 500 rounds, and idles the main looper
     * each round so that work posted to it, such as callbacks, toasts and finishes, actually runs.
     * On timeout it returns quietly and leaves the failure to the caller's assertions.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh LoginActivity, fills both fields and taps login, then waits until the user is
     * signed in or any toast appears. A refusal therefore ends the wait as soon as its message is
     * shown, not after 10 s.
     */
    private static LoginActivity signIn(String account, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.userNameEdt, account);
        type(activity, R.id.passwordEdt, password);
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> UserLoginManager.isLogin() || toast() != null);
        return activity;
    }

    @Test
    public void signInKeepsTheAccount() throws Exception {
        LoginActivity activity = signIn("pigreader", "secret1");

        assertTrue(UserLoginManager.isLogin());
        assertEquals("pigreader", UserLoginManager.getUserInfo().account);
        assertFalse(UserLoginManager.getUserInfo().isVip());
        // A successful login leaves a token among the common headers sent with later requests.
        assertNotNull(HttpRequest.commonHeaders.get("token"));
        assertTrue(activity.isFinishing());

        // Dropping the in-memory user mimics a restart: restoreLogin must rebuild it from what the
        // login saved.
        UserLoginManager.mLoginUserInfo = null;
        LoginHelper.restoreLogin(activity);
        assertEquals("pigreader", UserLoginManager.getUserInfo().account);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile screen shows the account name in phoneNumTv and the non-member label while
        // the user is not VIP.
        assertEquals("pigreader", ((TextView) info.findViewById(R.id.phoneNumTv)).getText().toString());
        assertEquals("非会员", ((TextView) info.findViewById(R.id.vipExpireTime)).getText().toString());
    }

    @Test
    public void theEyeShowsThenHidesThePassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.passwordEdt, "secret1");
        EditText password = activity.findViewById(R.id.passwordEdt);
        View eye = activity.findViewById(R.id.iv_visible_password);
        assertEquals(View.VISIBLE, eye.getVisibility());

        // The first click reveals the password by removing the PasswordTransformationMethod, and
        // the second click restores it.
        eye.performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The first sign-in with this new account succeeds and fixes its password, so the second,
        // with another password, is expected to be refused.
        signIn("pigwrong", "right1");
        LoginHelper.logout(RuntimeEnvironment.getApplication());
        // Clears toasts left by the first round; otherwise the next signIn could stop waiting at
        // once on an old toast, and the check below would read that toast.
        ShadowToast.reset();

        signIn("pigwrong", "wrong1");

        assertFalse(UserLoginManager.isLogin());
        assertEquals("账号或密码错误", toast());
    }

    @Test
    public void registrationSignsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotToRegisterActivity.class)
                .putExtra("PAGE_TYPE", 1);
        ForgotToRegisterActivity activity = Robolectric.buildActivity(ForgotToRegisterActivity.class, intent).setup().get();
        type(activity, R.id.userNameEdt, "newpig@qq.com");
        activity.findViewById(R.id.btn_login).performClick();
        // The empty password is caught on the screen itself, so the toast is checked at once with
        // no wait.
        assertEquals("密码不能为空", toast());

        type(activity, R.id.passwordEdt, "secret2");
        activity.findViewById(R.id.btn_login).performClick();
        // Only a login ends this wait, so a refusal toast from the server would leave it to time
        // out and then fail on the account check.
        waitFor(UserLoginManager::isLogin);

        assertEquals("newpig@qq.com", UserLoginManager.getUserInfo().account);
        assertFalse(UserLoginManager.getUserInfo().isVip());
    }

    @Test
    public void cancellingTheAccountSignsOut() throws Exception {
        signIn("pigleaving", "secret3");
        AccountSafeActivity activity = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();

        activity.findViewById(R.id.zhuxiaoBtn).performClick();
        // Confirms the dialog that zhuxiaoBtn opens by clicking the dialog's tv_right view.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> !UserLoginManager.isLogin());

        assertFalse(UserLoginManager.isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidPurchaseLeavesTheUserNotVip() throws Exception {
        signIn("pigbuyer", "secret4");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        DialogFragment payType = openPayType(vip);
        payType.getDialog().findViewById(R.id.wechat).performClick();
        // The wechat choice ends by starting an activity for result; peek leaves that start queued
        // so the next line can take it.
        waitFor(() -> shadowOf(vip).peekNextStartedActivityForResult() != null);

        Intent payment = shadowOf(vip).getNextStartedActivityForResult().intent;
        PaymentActivity billing = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // Hands PaymentActivity's result code and intent back to VipActivity as if the payment
        // screen had closed. With the result it sets here, VipActivity is expected to show the
        // payment-failed toast and keep the user non-VIP.
        shadowOf(vip).receiveResult(payment, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());

        assertEquals("支付失败", toast());
        assertFalse(UserLoginManager.getUserInfo().isVip());
    }

    /** The pay dialog of the first product. */
    private static DialogFragment openPayType(VipActivity vip) throws InterruptedException {
        RecyclerView list = vip.findViewById(R.id.recyclerView);
        // Needs both adapter items and laid-out child rows, because items can exist before the
        // RecyclerView has made any child view to click.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The dialog fragment is shown through a transaction that commits only when the main
        // looper runs, so without this findFragmentByTag would give null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) vip.getFragmentManager().findFragmentByTag("pay");
    }

    @Test
    public void payDialogClosesFromItsWord() throws Exception {
        signIn("pigcloser", "secret6");
        DialogFragment payType = openPayType(Robolectric.buildActivity(VipActivity.class).setup().get());
        // The word is the second child of the close button's parent, the sibling expected to read
        // close.
        TextView word = (TextView) ((ViewGroup) payType.getDialog().findViewById(R.id.close).getParent()).getChildAt(1);
        assertEquals("关闭", word.getText().toString());

        // Tapped by position through the window rather than by performClick, so the tap goes to
        // whatever view lies on top at the word's centre; a null dialog afterwards means the
        // fragment was dismissed.
        testsupport.Touch.tap(word);
        assertNull(payType.getDialog());
    }

    /** The nickname's edit button has its word under it; the word goes when the edit box replaces the button. */
    @Test
    public void nicknameEditWordFollowsItsButton() throws Exception {
        signIn("pignamer", "secret7");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        View edit = info.findViewById(R.id.imgv_next);
        TextView word = (TextView) ((ViewGroup) edit.getParent()).getChildAt(1);
        assertEquals("修改", word.getText().toString());
        // The word must be laid out as wide as the button and start at or below its bottom edge,
        // that is, it must sit under it.
        assertTrue(word.getWidth() > 0 && word.getWidth() == edit.getWidth() && word.getTop() >= edit.getBottom());

        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, edit.getVisibility());
        // A zero width shows the word collapsed along with the button instead of staying in place.
        assertEquals(0, word.getWidth());
    }

    @Test
    public void activationCodeIsRefused() throws Exception {
        signIn("pigcoder", "secret5");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();

        vip.findViewById(R.id.activationCode).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("VIP-FOREVER-2024");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for this exact text rather than any toast, since a toast from the sign-in may
        // still be the latest.
        waitFor(() -> "激活码无效".equals(toast()));

        assertEquals("激活码无效", toast());
        assertFalse(UserLoginManager.getUserInfo().isVip());
    }
}
