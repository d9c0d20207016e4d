/*
 * Searches money records across four tabs, each a MoneySearchFragment created with its tab
 * position. The titles list sets both the pager's page count and the indicator's tab count. The
 * pager adapter records each fragment in pageFragments by position, and currentPage tracks the
 * selected tab. A search stores the typed keyword and runs it only on the current tab's fragment.
 * Selecting another tab runs the stored keyword again on that tab's fragment, so every tab shows
 * results for the same text once visited.
 */
package com.android.yzd.habit.ui.main;

import app.statistics.MoneySearchFragment;
import app.util.KeyboardUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchActivity extends BaseBottomInActivity {
    private EditText searchEdit;
    private TextView searchButton;
    private View tipsView;
    private ViewPager viewPager;

    /**
     * Starts at 0, the first tab, which matches the initial setCurrentItem(0).
     */
    private int currentPage;
    /**
     * Null until the first search, so switching tabs before searching calls search with null; an
     * empty box gives "" instead.
     */
    private String keyword;


    /**
     * Keyed by page position and overwritten whenever the pager creates or restores that page.
     */
    private HashMap<Integer, MoneySearchFragment> pageFragments = new HashMap<>();


    /**
     * Hides the keyboard before reading the text, then runs the search on the current tab and
     * hides the tips view for the rest of the screen's life.
     */
    private void doSearch() {
        searchButton.clearFocus();
        KeyboardUtils.getInstance().hideKeyboard(this);

        keyword = searchEdit.getText().toString();
        applyKeyword();

        tipsView.setVisibility(View.GONE);
        searchEdit.clearFocus();
    }

    private void applyKeyword() {
        // If the current page has no fragment recorded yet, nothing runs, but the keyword stays
        // stored for the next tab selection.
        MoneySearchFragment fragment = pageFragments.get(currentPage);
        if (fragment != null) {
            fragment.search(keyword);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("记录搜索");

        searchEdit = findViewById(R.id.searchEdt);
        searchButton = findViewById(R.id.searchTv);
        tipsView = findViewById(R.id.tipsTv);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });

        viewPager = findViewById(R.id.viewPager);
        final List<String> titles = new ArrayList<String>();
        titles.add("日期");
        titles.add("金额");
        titles.add("分类");
        titles.add("备注");

        // With the limit equal to the page count, all four pages are created and kept, so
        // pageFragments ends up holding every tab.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The fragment receives only its position, not the title, so reordering titles
                // relabels tabs without changing what each page searches by.
                MoneySearchFragment fragment = MoneySearchFragment.newInstance(position);
                pageFragments.put(position, fragment);
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Also records fragments the pager restores without calling getItem.
                Object item = super.instantiateItem(container, position);
                pageFragments.put(position, (MoneySearchFragment) item);
                return item;
            }

        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                applyKeyword();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
                        // currentPage is set here as well as in onPageSelected, so a tap also
                        // updates it before the pager changes page.
                        currentPage = index;
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The drawable has no color set and only supplies a 14dp width, which leaves a gap between
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SearchActivity.this, 14.0);
            }
        });

        // Keeps the indicator's highlight and the line under the titles in step with the pager's
        // scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

}
