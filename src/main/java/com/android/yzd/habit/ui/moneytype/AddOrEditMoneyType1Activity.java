/*
 * Adds or edits a money type: its name, an icon or a text-only look, and optional presets picked
 * from tabbed pages. launch passes the type, a type code and an edit flag as extras that initView
 * reads back, building a default type when none is given. The icon switch, the text watcher, the
 * preset listener and the custom-icon result all write into the shared moneyType and rebind
 * targetTypeInput. Saving an edit writes it at once, while adding first renumbers the book's
 * existing types so the new one takes order 0. Both paths post EventMoneyTypeEdit and close the
 * screen.
 */
package com.android.yzd.habit.ui.moneytype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyTypeEdit;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.widget.MoneyTypeInputView;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.util.LoadingDialogManager;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.yzd.habit.valsavan.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import app.money.MoneyBookDefaults;

import app.util2.ItemCallback;

import picker.MoneyTypeFragment;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import moneytype.MoneyTypeRepository;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.util.DensityUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddOrEditMoneyType1Activity extends BaseActivity {
    private MoneyTypeInputView firstTypeInput;
    private MoneyTypeInputView targetTypeInput;
    private Switch iconSwitch;
    private MoneyType moneyType;
    private int currentPage;
    private CompositeDisposable disposables;
    /**
     * Pages by index, refilled in both getItem and instantiateItem so the map holds the fragment
     * the pager actually shows.
     */
    private HashMap<Integer, MoneyTypeFragment> fragments = new HashMap<>();
    private ViewPager pager;
    private int typeCode;
    /**
     * Icon stashed when the switch turns on and restored when it turns off. It starts empty, so
     * turning off a switch that began on restores an empty icon.
     */
    private String savedIcon = "";
    private boolean isEdit;
    /**
     * Book of the type, taken from moneyType in initView; the add path uses it with typeCode to
     * fetch the siblings it renumbers.
     */
    private long bookId;

    /**
     * The type extra is added only when non-null; initView treats its absence as a new type, and
     * the keys must match the ones it reads.
     */
    public static void launch(Context mContext, MoneyType moneyType, int type, boolean isEdit) {
        Intent intent = new Intent(mContext, AddOrEditMoneyType1Activity.class);
        if (moneyType != null) {
            intent.putExtra("money_type", moneyType);
        }
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("type", type);

        mContext.startActivity(intent);
    }

    /**
     * Turning the switch off fires its listener, which restores savedIcon and rebinds. The
     * preset's icon and title are therefore set after that call so they aren't overwritten. Null
     * picks are ignored.
     */
    ItemCallback<MoneyType> selectListener = (data, position, longPositionCombineString) -> {
        if (data != null) {
            iconSwitch.setChecked(false);
            moneyType.setIcon(data.getIcon());
            moneyType.setTitle(data.getTitle());
            targetTypeInput.bindData("分类名称", moneyType, true);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addedit_money_type_1;
    }

    @Override
    protected void onExtraClick(View view) {
        final String title = targetTypeInput.getTitleText();
        // An empty name stops the save with a toast and nothing is written.
        if (TextUtils.isEmpty(title)) {
            StyleableToast.makeText(this, "请输入名称.", R.style.mytoast).show();
            return;
        }
        // Editing keeps the type's orderNum and just rewrites it; the posted event carries
        // typeCode.
        if (isEdit) {
            moneyType.setTitle(title);
            MoneyTypeDBUtils.getInstants().insertOrReplace(moneyType);

            EventBus.getDefault().post(new EventMoneyTypeEdit(typeCode));

            finish();
        } else {
            LoadingDialogManager.getInstance().showDialog(this, "", "saveType");

            // The existing types of this typeCode in the book are fetched off the main thread and
            // handled on it. The subscription goes into disposables, so once onDestroy disposes it
            // onNext isn't delivered and nothing is saved.
            MoneyTypeDBUtils.getInstants().getAllMoneyType2(typeCode, bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MoneyType>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(List<MoneyType> data) {
                    LoadingDialogManager.getInstance().dismissDialog("saveType");

                    // Shift the existing types down so the new one comes first
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            MoneyType item = data.get(i);
                            // For example, three existing types get orderNum 1, 2 and 3 in list
                            // order and the new type takes 0. A null or empty list leaves the new
                            // type alone at 0.
                            item.setOrderNum(i + 1);
                            MoneyTypeDBUtils.getInstants().insertOrReplace(item);
                        }
                    }
                    moneyType.setOrderNum(0);
                    moneyType.setTitle(title);
                    MoneyTypeDBUtils.getInstants().insertOrReplace(moneyType);

                    EventBus.getDefault().post(new EventMoneyTypeEdit(typeCode));

                    finish();

                }

                @Override
                public void onError(Throwable e) {
                    // A failed query only closes the dialog; nothing is saved and the screen stays
                    // open.
                    LoadingDialogManager.getInstance().dismissDialog("saveType");
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the custom icon picker opened from the icon view. On RESULT_OK, data and its
        // extras must hold a MoneyType under "moneyType".
        if (requestCode == MoneyTypeSelectCustomActivity.requestCode) {
            boolean isOk = (resultCode == Activity.RESULT_OK);
            if (isOk) {
                Bundle bundle = data.getExtras();
                Serializable serializable = bundle.getSerializable("moneyType");
                MoneyType dataTemp = (MoneyType) serializable;
                // The switch is turned off only for a non-empty icon, and before setIcon, because
                // its listener restores savedIcon. An empty pick leaves text-only mode on.
                if (iconSwitch.isChecked() && !TextUtils.isEmpty(dataTemp.getIcon())) {
                    iconSwitch.setChecked(false);
                }
                moneyType.setIcon(dataTemp.getIcon());
                moneyType.setColor(dataTemp.getColor());
                targetTypeInput.setIconData(moneyType);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal keeps a pending save query from reaching onNext after the activity is gone.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        Intent intent = getIntent();

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        moneyType = (MoneyType) intent.getSerializableExtra("money_type");
        typeCode = intent.getIntExtra("type", 0);
        firstTypeInput = findViewById(R.id.firstType);
        targetTypeInput = findViewById(R.id.targetType);
        iconSwitch = findViewById(R.id.textIconSb);
        boolean isFirstType = true;
        // Without a passed type, a new first-level type is built for the selected book with a
        // default color and the requested type code. A passed type keeps its own level and book.
        if (moneyType == null) {
            moneyType = new MoneyType();
            moneyType.setColor("#d0ebdd");
            moneyType.setTitle("");
            moneyType.setType(typeCode);
            moneyType.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        } else {
            isFirstType = moneyType.isFirstMoneyType();
        }
        bookId = moneyType.getBookId();
        // Only second-level types show the read-only parent row, filled by looking up
        // fatherTypeId.
        firstTypeInput.setVisibility(isFirstType ? View.GONE : View.VISIBLE);
        if (!isFirstType) {
            MoneyType firstMoneyType22 = MoneyTypeDBUtils.getInstants().getMoneyTypeById(moneyType.getFatherTypeId());
            firstTypeInput.bindData("一级分类", firstMoneyType22, false);
        }
        targetTypeInput.bindData("分类名称", moneyType, true);
        // The custom picker's result comes back through onActivityResult.
        targetTypeInput.iconView.setOnClickListener(v -> MoneyTypeSelectCustomActivity.startForResult(activity, moneyType));

        targetTypeInput.titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps moneyType's title in step with every edit; in text-only mode the preview
                // is rebound as well, since it shows the title.
                moneyType.setTitle(targetTypeInput.getTitleText());
                if (iconSwitch.isChecked()) {
                    targetTypeInput.setIconData(moneyType);
                }
            }
        });

        // New types always get the first-level title, since isFirstType stays true for them.
        setTitleText((isEdit ? "编辑" : "添加") + (isFirstType ? "一级分类" : "二级分类"));
        setRightText("保存");

        // A checked switch means the type shows its title text instead of an icon
        iconSwitch.setChecked(TextUtils.isEmpty(moneyType.getIcon()));
        // The listener is attached after the initial setChecked, so that call neither stashes nor
        // clears the icon. Turning on stashes the icon in savedIcon and blanks it; turning off
        // puts the stash back.
        iconSwitch.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            if (isChecked1) {
                savedIcon = moneyType.getIcon();
                moneyType.setIcon("");
            } else {
                moneyType.setIcon(savedIcon);
            }
            // The title is read from the input before rebinding so the text-only preview shows the
            // current name.
            moneyType.setTitle(targetTypeInput.getTitleText());
            targetTypeInput.setIconData(moneyType);
        });
        initTabs();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initTabs() {
        pager = (ViewPager) findViewById(R.id.viewPager);
        List<String> primaryNames = MoneyTypeRepository.getInstance().getPrimaryNames();
        // Keeping every page alive keeps each fragment and its select listener attached while
        // swiping.
        pager.setOffscreenPageLimit(primaryNames.size());
        pager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return primaryNames.size();
            }

            @Override
            public Fragment getItem(int idx) {
                MoneyTypeFragment fragment = MoneyTypeFragment.newInstance(idx);
                fragments.put(idx, fragment);
                fragment.setSelectListener(AddOrEditMoneyType1Activity.this.selectListener);
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter can return a fragment the FragmentManager already holds
                // without calling getItem, so the map entry and the listener are set here too.
                MoneyTypeFragment fragment = (MoneyTypeFragment) super.instantiateItem(container, position);
                fragments.put(position, fragment);
                fragment.setSelectListener(AddOrEditMoneyType1Activity.this.selectListener);
                return fragment;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
        MagicIndicator mi = findViewById(R.id.magicIndicator);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.BLACK);
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public int getCount() {
                return primaryNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#0e0e0e"));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setText(primaryNames.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPage = index;
                        pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

        });
        mi.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with a 14dp intrinsic width serves only as spacing between the tab
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dpToPx(activity, 14.0f);
            }
        });
        // The binding makes the indicator follow the pager's scrolling, while the title clicks
        // above drive the pager the other way.
        ViewPagerHelper.bind(mi, pager);
        pager.setCurrentItem(0);
    }
}
