/*
 * Membership screen that lists purchasable member items in a three-column grid, or hides the
 * payment block for a logged-in lifetime member. A purchase runs from item tap to login check, pay
 * channel dialog and createPayOrder. That step gets a Ping++ charge from the server, keeps it in
 * pendingCharge and starts Pingpp.createPayment. The payment result arrives in onActivityResult,
 * which starts the 2-second PayStatusPoller and PayStatusCallback loop counted in pollCount. Both
 * a paid order and a redeemed activation code end in refreshMemberStatus, which stores the new
 * user record, posts events and closes the screen.
 */
package com.android.yzd.habit.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.Charge;
import com.android.yzd.habit.bean.ChargeBean;
import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.habit.bean.GoodsInfo;
import com.android.yzd.habit.bean.ItemInfo;
import com.android.yzd.habit.event.PayVipEvent;
import com.android.yzd.habit.event.RefreshUserInfo;
import com.android.yzd.habit.ui.setting.dialog.PayTypeDialog;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.library.ui.activity.BrowserActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.event.LoginSuccessEvent;
import com.valsavan.base.util.LoadingDialogManager;
import com.valsavan.module_login.bean.LoginResponse;
import com.valsavan.module_login.ui.activity.LoginActivity;
import com.yzd.habit.valsavan.R;

import app.util.LogUtils;
import app.util.PackageChecker;
import app.util.ToastUtils;
import app.util.UiThreadUtils;

import response.HttpError;
import binder.ItemBinder;
import login.LoginHelper;
import http.HttpRequest;
import me.drakeet.multitype.MultiTypeAdapter;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseBottomInActivity {

    private RecyclerView recyclerView;
    /**
     * Set from the server's charge when an order is created, and read back in onActivityResult for
     * its order number. It must therefore be assigned before the payment screen opens.
     */
    private ChargeBean pendingCharge;
    private MultiTypeAdapter adapter;
    /**
     * The adapter is given this same list instance, so the list is refilled in place rather than
     * replaced.
     */
    private List<ItemInfo> items = new ArrayList<>();
    // Number of order status queries made so far
    int pollCount = 0;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only a Ping++ request that returned RESULT_OK with pay_result "success" goes on to poll the
     * order. Every other outcome closes the "payVip" dialog, and a non-success pay_result also
     * shows a failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (TextUtils.equals("success", result)) {
                    // Success from the payment SDK is not taken as final: the order is checked
                    // with the server until it reports paid or the retry limit is reached.
                    pollPayStatus(pendingCharge.getOrder_no());
                } else {
                    LoadingDialogManager.getInstance().dismissDialog("payVip");
                    ToastUtils.getInstance().showToast(this, "支付失败");
                }
            } else {
                LoadingDialogManager.getInstance().dismissDialog("payVip");
            }
        } else {
            LoadingDialogManager.getInstance().dismissDialog("payVip");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("高级用户");
        setToolbarBackgroundColor(R.color.vip_top_bg_color);
        recyclerView = findViewById(R.id.recyclerView);
        initRecyclerView();

        findViewById(R.id.activationCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivationDialog();
            }
        });

        findViewById(R.id.activationCode).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The code generator opens only for a logged-in user whose account equals one of
                // two fixed values. Returning false leaves the long press unconsumed.
                if (UserLoginManager.isLogin() && (
                        TextUtils.equals(UserLoginManager.mLoginUserInfo.account, "13800000001") || TextUtils.equals(UserLoginManager.mLoginUserInfo.account, "13800000002")
                )) {
                    GenerateActionCodeActivity.start(VipActivity.this);
                }
                return false;
            }
        });

        findViewById(R.id.tv_user_service).setOnClickListener(VipActivity.this::openAgreement);
    }

    /**
     * Delivered on the main thread after a login. It reruns initListener so the screen switches to
     * the lifetime-member view or loads the item list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Logged-out users and members without lifetime status both take the item-loading branch.
        if (UserLoginManager.isLogin() && UserLoginManager.getUserInfo().foreverVip()) {
            findViewById(R.id.payCl).setVisibility(View.GONE);
            TextView vipContent = findViewById(R.id.vipContent);
            vipContent.setText("您已经享有以下权益");
        } else {
            loadMemberItems();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip;
    }

    /**
     * Sends the code inside a hand-built JSON body. On success it reloads the member record, which
     * closes the screen; on a failed reply it shows the server message, or a fixed text when that
     * message is empty.
     */
    private void exchangeActivationCode(String activeCode) {
        String activeJson = "{\"activeCode\":\"" + activeCode + "\"}";
        HttpRequest.post("https://app-server.example/valsavan/app/user/exchangeActiveCode")
                .upJson(activeJson)
                .execute(new DailyCallBack<String>(String.class, activeJson) {
                    @Override
                    public void loadSuccess(DailyResponse<String> response) {
                        if (response.isSuccessCode()) {
                            refreshMemberStatus();
                        } else {
                            String toast;
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                toast = response.getMsg();
                            } else {
                                toast = "兑换失败～";
                            }
                            ToastUtils.getInstance().showToast(VipActivity.this, toast);
                        }
                    }

                    @Override
                    public void onError(HttpError<DailyResponse<String>> error) {
                        super.onError(error);
                        ToastUtils.getInstance().showToast(VipActivity.this, "兑换失败～");
                    }
                });
    }


    private void showActivationDialog() {
        new MaterialDialog.Builder(this)
                .title("兑换会员")
                .input("请输入激活码", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Empty input is ignored, but the trim happens after this check, so input
                        // of only spaces is sent as an empty code.
                        if(!TextUtils.isEmpty(input)){
                            exchangeActivationCode(input.toString().trim());
                        }
                    }
                }).show();
    }

    private void showPayTypeDialog(final ItemInfo item) {
        PayTypeDialog dialog = new PayTypeDialog();
        dialog.setListener(new PayTypeDialog.PayListener() {
            @Override
            public void onWechatSelected() {
                createPayOrder("wx", item);
            }

            @Override
            public void onAliSelected() {
                // WeChat goes straight to order creation. Alipay first needs its client installed;
                // otherwise a hint toast is shown.
                if (PackageChecker.getInstance().isAliPayInstalled(VipActivity.this)) {
                    createPayOrder("alipay", item);
                } else {
                    ToastUtils.getInstance().showToast(getBaseContext(), getBaseContext().getString(R.string.please_install_ali_client));
                }
            }
        });
        dialog.show(getFragmentManager(), "pay");
    }

    private void loadMemberItems() {
        // A successful reply with a null or empty item list makes no further stateView call, so
        // the loading state set here is left in place.
        stateView.showLoading();
        String request = "";
        HttpRequest.post("https://app-server.example/valsavan/app/item/queryMemberItemList")
                .upJson(request)
                .execute(new DailyCallBack<GoodsInfo>(GoodsInfo.class, request) {
                    @Override
                    public void loadSuccess(DailyResponse<GoodsInfo> response) {
                        if (response.isSuccess()) {
                            if (response.getData().getItemInfoList() != null && response.getData().getItemInfoList().size() > 0) {
                                stateView.showContent();
                                // Clearing and refilling keeps the list instance the adapter
                                // received in initRecyclerView, so notifyDataSetChanged sees the
                                // new items.
                                items.clear();
                                items.addAll(response.getData().getItemInfoList());
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            stateView.showError();
                        }
                    }

                    @Override
                    public void onError(HttpError<DailyResponse<GoodsInfo>> error) {
                        super.onError(error);
                        stateView.showError();
                    }
                });
    }

    /**
     * 创建订单, 发起支付请求
     *
     * @param payChannel alipay 或者 wx
     */
    private void createPayOrder(String payChannel, ItemInfo item) {
        // Refuses to create an order before the item list has loaded.
        if (items == null || items.size() == 0) {
            ToastUtils.getInstance().showToast(this, "商品信息为空");
            return;
        }

        LoadingDialogManager.getInstance().showDialog(this, "", "payVip");
        // The chosen channel, "wx" or "alipay", is written onto the item itself, and the whole
        // item is serialized as the order request.
        item.setPayChannel(payChannel);
        String json = JSON.toJSONString(item);
        HttpRequest.post("https://app-server.example/valsavan/app/charge/createPingppOrder")
                .upJson(json)
                .execute(new DailyCallBack<Charge>(Charge.class, json) {
                    @Override
                    public void loadSuccess(DailyResponse<Charge> response) {
                        // The loading dialog closes as soon as the order reply arrives, before the
                        // payment screen opens.
                        LoadingDialogManager.getInstance().dismissDialog("payVip");
                        if (response.isSuccess()) {
                            Charge result = response.getData();
                            String charge = result.getCharge();
                            // The charge string is parsed only to keep its order number for
                            // polling. The unparsed string is what goes to Pingpp.createPayment.
                            pendingCharge = JSON.parseObject(charge, ChargeBean.class);
                            Pingpp.createPayment(VipActivity.this, result.getCharge());
                        } else if (response.getCode() == 401) {
                            // A 401 reply clears the saved login, tells the user the session
                            // expired, and opens the login screen.
                            LoginHelper.clearLoginInfo(App.Companion.getContext());
                            ToastUtils.getInstance().showToast(VipActivity.this, "状态过期，请重新登录");
                            Intent intent = new Intent(VipActivity.this.getBaseContext(), LoginActivity.class);
                            VipActivity.this.startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showToast(VipActivity.this, "创建订单失败" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(HttpError<DailyResponse<Charge>> error) {
                        super.onError(error);
                        LoadingDialogManager.getInstance().dismissDialog("payVip");
                        ToastUtils.getInstance().showToast(VipActivity.this, "创建订单失败");
                    }
                });
    }

    // Queries the order status again after 2 seconds
    final void pollPayStatus(String orderId) {
        // Each call schedules a fresh PayStatusPoller on the UI thread. The first query is reached
        // from onActivityResult, and each retry from PayStatusCallback.
        UiThreadUtils.postDelayed(new PayStatusPoller(this, orderId), 2000L);
    }

    /**
     * Fetches the current user's record by userId. On success, the new record replaces the
     * in-memory login info before it is saved and before PayVipEvent and RefreshUserInfo are
     * posted, so listeners see the updated membership; then the screen finishes. A failed query is
     * only logged.
     */
    final void refreshMemberStatus() {
        String queryJson = "{\"userId\":\"" + UserLoginManager.mLoginUserInfo.userId + "\"}";
        HttpRequest.post("https://app-server.example/valsavan/app/user/query")
                .upJson(queryJson)
                .execute(new DailyCallBack<LoginResponse>(LoginResponse.class, queryJson) {
                    @Override
                    public void loadSuccess(DailyResponse<LoginResponse> response) {
                        if (response.isSuccess()) {
                            LogUtils.logDebug("habit", "queryUserSuccess");
                            UserLoginManager.mLoginUserInfo = response.getData().userInfo;
                            LoginHelper.saveLoginInfo(activity);
                            EventBus.getDefault().post(new PayVipEvent());
                            EventBus.getDefault().post(new RefreshUserInfo(UserLoginManager.mLoginUserInfo));
                            ToastUtils.getInstance().showToast(VipActivity.this, getString(R.string.text_pay_success_toast));
                            finish();
                        } else {
                            LogUtils.logDebug("habit", "queryUserFail");
                        }
                    }

                    @Override
                    public void onError(HttpError<DailyResponse<LoginResponse>> error) {
                        super.onError(error);
                        LogUtils.logDebug("habit", "queryUserFail");
                    }
                });
    }

    private void initRecyclerView() {
        // Declared as LinearLayoutManager, its supertype, so setOrientation can be called on it;
        // the grid itself has three columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter();
        ItemBinder goodsItemBinder = new ItemBinder();
        goodsItemBinder.setOnItemClickListener(new ItemBinder.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The bounds check guards against a click position that no longer matches the
                // current list.
                if (0 <= position && position < items.size()) {
                    if (items.get(position) instanceof ItemInfo) {
                        ItemInfo item = items.get(position);
                        purchaseItem(item);
                    }
                }
            }
        });
        adapter.register(ItemInfo.class, goodsItemBinder);
        adapter.setItems(items);

        recyclerView.setAdapter(adapter);

    }

    /**
     * A logged-out user is sent to login instead. The LoginSuccessEvent that follows reruns
     * initListener but does not reopen the pay dialog.
     */
    private void purchaseItem(ItemInfo item) {
        if (UserLoginManager.isLogin()) {
            showPayTypeDialog(item);
        } else {
            LoginActivity.launcher.start(this);
        }
    }

    /**
     * Opens the membership agreement in the in-app browser. The View parameter lets this method
     * serve as a click listener reference.
     */
    private void openAgreement(View view){
        BrowserActivity.start(this, "https://web.example/vip.html", "会员协议");
    }
}
