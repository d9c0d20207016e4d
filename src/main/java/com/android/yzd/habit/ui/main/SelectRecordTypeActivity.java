/*
 * Lets the user pick a money type from two tabs, expense and income, each showing a
 * RecordTypeFragment. startForResult passes the preselected type id, the starting tab and a flag.
 * initView reads these and applies them to every fragment the pager instantiates, along with a
 * selection listener. A selection that is not an edit returns the MoneyType under MONEY_TYPE_KEY
 * with RESULT_OK and closes the screen. onCreate and finish override the window transitions, so
 * every way of closing uses the same exit animation.
 */
package com.android.yzd.habit.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.android.yzd.library.widget.SViewPager;
import com.yzd.habit.valsavan.R;

import recordtype.RecordTypeFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SelectRecordTypeActivity extends BaseActivity {
    /**
     * Callers read the chosen MoneyType from the result intent under this key; it is public and
     * not final.
     */
    public static String MONEY_TYPE_KEY = "MONEY_TYPE";

    private SViewPager viewPager;
    private ImageView closeIcon;

    /**
     * These extra keys must match what initView reads. When an extra is missing, the defaults are
     * -1 for the id, tab 0 and false for the flag.
     */
    public static void startForResult(Activity activity, int requestCode, long currentCheckId, int pageIndex, boolean isCheckIdGone) {
        Intent intent = new Intent(activity, SelectRecordTypeActivity.class);
        intent.putExtra("CUR_CHECK_ID", currentCheckId);
        intent.putExtra("PAGEINDEX", pageIndex);
        intent.putExtra("isCheckIdGone", isCheckIdGone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.playerdetail_no_anim, R.anim.playerdetail_push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate builds the screen.
        overridePendingTransition(R.anim.playerdetail_push_bottom_in, R.anim.playerdetail_no_anim);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        long currentCheckId = getIntent().getLongExtra("CUR_CHECK_ID", -1);
        final boolean checkIdGone = getIntent().getBooleanExtra("isCheckIdGone",false);
        int pageIndex = getIntent().getIntExtra("PAGEINDEX", 0);
        setToolbarVisible(false);

        closeIcon = findViewById(R.id.iv_cancle);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final List<String> titles = new ArrayList<String>();
        titles.add("支出");
        titles.add("收入");

        viewPager = findViewById(R.id.viewPager);
        viewPager.setCanScroll(true);
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // page 1 lists income types, page 0 expense types
                int type = position == 1 ? 1 : 0;
                RecordTypeFragment typeFragment = RecordTypeFragment.newInstance(SelectRecordTypeActivity.this, null, type, false);
                return typeFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Also covers fragments restored by the FragmentManager, for which getItem is not called.
                RecordTypeFragment typeFragment = (RecordTypeFragment) super.instantiateItem(container, position);
                typeFragment.setCheckId(currentCheckId);
                typeFragment.setCheckIdGone(checkIdGone);
                typeFragment.setOnTypeSelectedListener(new RecordTypeFragment.OnTypeSelectedListener() {
                    @Override
                    public void onTypeSelected(MoneyType moneyType, boolean isEdit) {
                        // Selections made in edit mode are ignored here, and the screen stays
                        // open.
                        if (!isEdit) {
                            Intent intent = new Intent();
                            intent.putExtra(MONEY_TYPE_KEY, moneyType);
                            // The result is set before finish, so the caller receives the chosen
                            // type together with RESULT_OK.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                return typeFragment;
            }
        });

        MagicIndicator magicIndicator = findViewById(R.id.magicIndicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.BLACK);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.BLACK);
                pagerTitleView.setSelectedColor(Color.GRAY);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager; the indicator follows through
                        // ViewPagerHelper.bind.
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SelectRecordTypeActivity.this, 14.0);
            }
        });

        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Opens on the tab the caller asked for, 0 when the extra was not given.
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_recordtype;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
