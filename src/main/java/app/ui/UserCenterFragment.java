/*
 * Builds the user center screen as a 12-column grid list: a login header at position 0, then menu
 * groups read from a bundled JSON asset, and a version row at the end. Each group is a full-width
 * title followed by menu tiles, three to a row. initView creates the item list, adapter and grid,
 * and initData must run after it because it appends to that same list and notifies the adapter.
 * Tile taps reach handleMenuClick, which opens screens, records statistics events or shows
 * dialogs. Login, logout and refresh events from the event bus rebind only the header item.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.android.yzd.habit.bean.UserCenterInfo;
import com.android.yzd.habit.bean.UserCenterList;
import com.android.yzd.habit.bean.UserCenterVersion;
import com.android.yzd.habit.bean.UserInfoProviderBean;
import com.android.yzd.habit.event.RefreshUserInfo;
import com.android.yzd.habit.ui.diarynote.NoteListActivity;
import com.android.yzd.habit.ui.main.MyBillActivity;
import com.android.yzd.habit.ui.moneytype.MoneyTypesManagerActivity;
import com.android.yzd.habit.ui.plan.SavingActivity;
import com.android.yzd.habit.ui.setting.BackUp2Activity;
import com.android.yzd.habit.ui.setting.BudgetActivity;
import com.android.yzd.habit.ui.setting.CardPackActivity;
import com.android.yzd.habit.ui.setting.MyProductActivity;
import com.android.yzd.habit.ui.setting.PrizeActivity;
import com.android.yzd.habit.ui.setting.QAActivity;
import com.android.yzd.habit.ui.setting.ThemeActivity;
import com.android.yzd.habit.ui.setting.UserInfoActivity;
import com.android.yzd.habit.ui.setting.VipActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.event.LoginSuccessEvent;
import com.valsavan.base.event.LogoutEvent;
import com.valsavan.module_login.ui.activity.LoginActivity;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.yzd.habit.valsavan.R;

import base.BaseFragment;
import app.binder.TitleBinder;
import app.binder.UserCenterInfoBinder;
import app.binder.UserInfoBinder;
import app.binder.VersionBinder;
import app.money.DataConstants;
import app.money.MoneyBookDefaults;
import app.recycler.decor.SpacingItemDecoration;
import app.util.DensityUtils;
import app.util.PackageUtils;
import app.util.SharedPrefUtils;
import app.util2.AppHelper;
import app.util2.AssetReader;
import app.util2.StatsHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class UserCenterFragment extends BaseFragment {
	/**
	 * Stays null until initView runs, which is why refreshUserInfo checks it before notifying.
	 */
	private MultiTypeAdapter adapter;
	/**
	 * Menu groups parsed from the JSON asset in initData, kept in asset order.
	 */
	private List<UserCenterList> centerList;
	/**
	 * Backing list shared by the adapter and the span lookup, in the order header, then each
	 * group's title and tiles, then the version row.
	 */
	private Items items;
	/**
	 * Header item kept at index 0 of items. The same instance is updated in place and rebound, so
	 * it is never replaced in the list.
	 */
	private UserInfoProviderBean userInfoItem=new UserInfoProviderBean();
	/**
	 * Preferences key whose stored string initView reads with an empty default.
	 */
	public static String prefKey="dskj#dsj25";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user;
	}
	/**
	 * Called from the header's login click. A logged-in user goes to the profile screen; otherwise
	 * a login statistic is recorded and the login screen opens.
	 */
	private void openUserInfoOrLogin() {
		if (UserLoginManager.isLogin()) {
			UserInfoActivity.start(mActivity);
		}
		else {
			StatsHelper.onEvent(mActivity,DataConstants.LOGIN);
			LoginActivity.launcher.start(mActivity);
		}
	}

	/**
	 * The isGiveFive flag is stored before the store intent is checked, so it is set even when no
	 * store app can handle the intent and only the toast appears.
	 */
	private void rateApp() {
		SharedPrefUtils.put(mContext, "isGiveFive", true);
		Intent intent = AppHelper.getMarketIntent(mActivity, mActivity.getPackageName());
		if (!AppHelper.isIntentUnresolvable(mActivity, intent)) {
			startActivity(intent);
		} else {//没有应用市场
			StyleableToast.makeText(mActivity, getString(R.string.no_markey_string), R.style.mytoast).show();
		}
	}
	public static UserCenterFragment newInstance() {
		UserCenterFragment fragment = new UserCenterFragment();
		return fragment;
	}
	/**
	 * Maps the index reported by the tile binder to an action. Indexes 8 to 14 and anything
	 * outside 0 to 22 do nothing, and index 0 only records a statistic. Indexes 15 to 22 open
	 * screens without recording any event.
	 */
	private void handleMenuClick(int index) {
		if (index == 0) {
			StatsHelper.onEvent(mActivity,DataConstants.MENU_FIRST_ITEM);
		}
		else if (index == 1) {
			startActivity(new Intent(mActivity, CardPackActivity.class));
			StatsHelper.onEvent(mActivity,DataConstants.CARD_PACK);
		}
		else if (index == 2) {
			StatsHelper.onEvent(mActivity,DataConstants.VIP);
			VipActivity.launch(mActivity);
		}
		else if (index == 3) {
			// Backup needs a logged-in user. Otherwise a toast is shown, and because of the early
			// return no backup event is recorded.
			if(!UserLoginManager.isLogin()){
				StyleableToast.makeText(mActivity,"需要登录才能备份哦~", R.style.mytoast).show();
				return;
			}
			BackUp2Activity.start(mActivity);
			StatsHelper.onEvent(mActivity,DataConstants.BACKUP);
		}
		else if (index == 4) {
			StatsHelper.onEvent(mActivity,DataConstants.SUPPORT);
			// Support dialog with three buttons in the primary colour. onAny routes each press:
			// neutral rates the app, positive copies an account string to the clipboard, and
			// negative opens a second dialog showing a custom layout.
			new MaterialDialog.Builder(mActivity).title("感谢你的支持").content(
					"如果你喜欢萌猪记账，希望你可以给他一个好评或者捐助小橙开发团队，让小橙越做越好！")
					.positiveText("支付宝")
					.positiveColor(mContext.getResources().getColor(R.color.colorPrimary)).negativeText(
					"微信").negativeColor(
							mContext.getResources().getColor(R.color.colorPrimary)).neutralText(
									"评价").neutralColor(
											mContext.getResources().getColor(R.color.colorPrimary)).onAny(
													new MaterialDialog.SingleButtonCallback(){
														@Override
														public void onClick(MaterialDialog dialog, DialogAction which){
															if (which == DialogAction.NEUTRAL) {
																rateApp();
																StatsHelper.onEvent(mActivity,DataConstants.SUPPORT_RATE);
															}
															else if (which == DialogAction.POSITIVE) {
																// The text goes onto the clipboard as plain text
																// with a null label, and a centred toast confirms
																// the copy.
																ClipboardManager cm = (ClipboardManager) mActivity
																			.getSystemService(
																					Context.CLIPBOARD_SERVICE);
																//设置内容到剪贴板
																ClipData mClipData = ClipData.newPlainText(null, "alipay@donate.example");
																cm.setPrimaryClip(mClipData);
																StyleableToast.makeText(mActivity, "已经复制支付宝账号!", 1, R.style.toast_normal_center).show();
																StatsHelper.onEvent(mActivity,DataConstants.SUPPORT_ALIPAY);
															}
															else if (which == DialogAction.NEGATIVE) {
																StatsHelper.onEvent(mActivity,DataConstants.SUPPORT_WECHAT);
																new MaterialDialog.Builder(mActivity)
																			.customView(
																					R.layout.we_chat_prise,
																					true).show();
															}
														}
													}).show();

		}
		else if (index == 5) {
			StatsHelper.onEvent(mActivity,DataConstants.QA);
			QAActivity.start(mActivity);
		}
		else if (index == 6) {
			rateApp();
			StatsHelper.onEvent(mActivity,DataConstants.RATE);
		}
		else if (index == 7) {
			StatsHelper.onEvent(mActivity,DataConstants.SHARE);
			// Text-only share through the system chooser. The share text and chooser title are
			// string literals, not resources.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "我发现了一个很好用的记账应用-【萌猪记账】，大家一起来试一下吧！ http://a.app.qq.com/o/simple.jsp?pkgname=com.yzd.habit.valsavan");
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(sendIntent, "分享萌猪记账给"));
		}

		else if (index == 15) {
			NoteListActivity.start(mActivity);
		}
		else if (index == 16) {
			BudgetActivity.start(mActivity);
		}
		else if (index == 17) {
			// Opens the category manager with 0 as its second argument and the id of the currently
			// selected book, so a selected book must be available when this tile is tapped.
			MoneyTypesManagerActivity.start(mActivity,0,MoneyBookDefaults.getSelectedBook().getIdNotNull());
		}
		else if (index == 18) {
			MyProductActivity.start(mActivity);
		}
		else if (index == 19) {
			PrizeActivity.start(mActivity);
		}
		else if (index == 20) {
			SavingActivity.start(mActivity);
		}
		else if (index == 21) {
			MyBillActivity.start(mActivity);
		}
		else if (index == 22) {
			ThemeActivity.start(mActivity);
		}
	}

	/**
	 * Re-reads the global login info into the header item and rebinds only position 0, passing it
	 * as payload. The null check covers events that arrive before initView has built the
	 * adapter.
	 */
	private void refreshUserInfo() {
		userInfoItem.mUserInfo=UserLoginManager.mLoginUserInfo;
		if (adapter != null)
			adapter.notifyItemChanged(0,userInfoItem);
	}

	/**
	 * Each of the three subscribers runs on the main thread and only calls refreshUserInfo, so the
	 * header looks the same after a login, a logout or an explicit refresh event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginSuccessEvent event) {
		refreshUserInfo();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogout(LogoutEvent event) {
		refreshUserInfo();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshUserInfo(RefreshUserInfo event) {
		refreshUserInfo();
	}
	@Override public void onDestroyView(){
		super.onDestroyView();
	}
	@Override public boolean useEventBus(){
		return true;
	}
	/**
	 * Builds the list with only the header, registers one binder per item class and sets up the
	 * grid. The menu rows and the version row are added later by initData.
	 */
	@Override public void initView(View view){
		String lastConfigInfo=SharedPrefUtils.get(mActivity,prefKey,"");
		this.items = new Items();
		this.userInfoItem.mUserInfo=UserLoginManager.mLoginUserInfo;
		// The header is added first so that it sits at position 0, the position refreshUserInfo
		// rebinds.
		items.add(userInfoItem);


		this.adapter = new MultiTypeAdapter(items);
		this.adapter.register(UserCenterVersion.class, new VersionBinder());
		// The adapter picks a binder by item class, so plain strings in items render as group
		// titles. Every class added to items needs a registration here.
		this.adapter.register(String.class, new TitleBinder());
		this.adapter.register(UserCenterInfo.class, new UserCenterInfoBinder(new UserCenterInfoBinder.OnItemClickListener(){
			@Override public void onItemClick(int position){
				handleMenuClick(position);
			}
		}));
		this.adapter.register(UserInfoProviderBean.class,
		               new UserInfoBinder(mActivity,
                                      new UserInfoBinder.OnLoginClickListener(){
			                                      @Override
			                                      public void onLoginClick(){
				      openUserInfoOrLogin();
			      }
		                                      }));
		RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
		// Puts 12 dp of spacing between items, converted to pixels for the device density.
		recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(mActivity, 12f)));


		// Twelve spans let a tile take 4 (three per row), while the header, the title strings and
		// the version row take all 12 and sit on rows of their own. The lookup reads items at
		// layout time, so items and the adapter must stay in step.
		GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 12);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
			@Override
			public int getSpanSize(int i){
				//菜单项占4份，一行三个
				if (items.get(i) instanceof UserCenterInfo) {
					return 4;
				}
				return 12;
			}
		});
		recyclerView.setLayoutManager(layoutManager);
		// Rows animate in from the bottom when the list is laid out.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mActivity, R.anim.layout_animation_from_bottom);
		recyclerView.setLayoutAnimation(controller);

		recyclerView.setAdapter(adapter);
	}
	@Override
	public void initData() {
		// Menu groups come from a bundled JSON asset. They are appended after the header, so
		// initView must already have created items.
		String data = AssetReader.readAsset(mActivity,"user_center_time.json");
		centerList = com.alibaba.fastjson.JSON.parseArray(data, UserCenterList.class);

		// Each group adds its title string, then all of its tiles. For example, a group of 5 tiles
		// adds 6 items: a title row, then tile rows of 3 and 2.
		for (int i=0; i < centerList.size(); i++) {
			items.add(centerList.get(i).getTitle());
			items.addAll(centerList.get(i).getList());
		}

		// The version row goes last and holds the package's version name.
		final UserCenterVersion version = new UserCenterVersion();
		version.version = PackageUtils.getVersionName(mActivity);
		items.add(version);


		// A full notify is used because many items were appended at once after the adapter was
		// attached.
		adapter.notifyDataSetChanged();

		// When logged in, the header is re-read here too. When logged out it keeps what
		// initView set.
		if(UserLoginManager.isLogin())
			refreshUserInfo();
	}
	/**
	 * @return true：会懒加载
	 * false：不会懒加载
	 */
	public boolean needLazyLoad() {
		return true;
	}

}
