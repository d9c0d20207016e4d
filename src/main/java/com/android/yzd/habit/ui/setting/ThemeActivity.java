/*
 * Shows the available theme colors as a three-column grid and marks the stored theme as selected.
 * setupThemeList reads the stored theme key and builds one ThemeInfo per entry of
 * ThemeUtils.getThemeColors(). It also tells the shared ThemeBinder which position is selected.
 * Because the event bus is enabled, an EventThemeChange arriving on the main thread re-reads the
 * stored key, calls switchThemeWithAnimation and rebinds every item. initView must look up
 * recyclerView before calling setupThemeList.
 */
package com.android.yzd.habit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.ThemeInfo;
import com.android.yzd.habit.event.EventThemeChange;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.theme.ThemeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.SharedPrefUtils;

import binder.ThemeBinder;

import me.drakeet.multitype.MultiTypeAdapter;

public class ThemeActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private List<Object> themeItems = new ArrayList<>();
    private void setupThemeList(){
        // -1 means no theme has been stored yet; any stored value is compared against the keys of
        // the color map.
        int defaultColorTheme = SharedPrefUtils.get(activity, "app_theme_key", -1);
        // GridLayoutManager is a subclass of LinearLayoutManager, so it can be held in this type;
        // 3 is the column count.
        final LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        ThemeBinder binder = new ThemeBinder();
        adapter.register(ThemeInfo.class, binder);
        // Item order follows the map's iteration order. If the stored key matches the third entry,
        // the selected position becomes 2.
        for (Map.Entry<Integer,Integer> entry:ThemeUtils.getThemeColors().entrySet()) {
            themeItems.add(new ThemeInfo(entry.getKey(),entry.getValue()));
            if(defaultColorTheme == entry.getKey()){
                // size()-1 is the index of the item just added.
                binder.setSelectedPosition(themeItems.size()-1);
            }
        }
        // With nothing stored, the first item is marked. A stored key that matches no entry sets
        // no position here.
        if(defaultColorTheme == -1){
            binder.setSelectedPosition(0);
        }
        adapter.setItems(themeItems);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ThemeActivity.class);
        context.startActivity(starter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventThemeChange eventThemeChange) {
        int defaultColorTheme = SharedPrefUtils.get(activity, "app_theme_key", -1);
        switchThemeWithAnimation(activity,defaultColorTheme);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_theme;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("设置主题");
        recyclerView = findViewById(R.id.recyclerView);
        setupThemeList();

    }
}
