/*
 * Lets the user pick a color and an icon for a money type and returns the edited type. initView
 * takes the type from the "money_type" extra, or creates one with a default color, and shows it in
 * a preview. setupGroupList fills a single list with several groups. The first is a color palette,
 * then default icons, then icon groups whose names are built from a prefix and an index range.
 * Tapping an icon or a color updates the type and refreshes the preview. The right-hand action
 * returns the type under the "moneyType" key.
 */
package com.android.yzd.habit.ui.moneytype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MenuEntity;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.MoneyTypeGroupInfo;
import com.android.yzd.habit.bean.MoneyTypeMenuGroup;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.moneytype.adapter.MenuIconAdapter;
import app.moneytype.adapter.MoneyTypeGroupAdapter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MoneyTypeSelectCustomActivity extends BaseActivity {
    private MoneyType type;
    private MoneyTypeIconView iconView;

    private MultiTypeAdapter adapter;
    private RecyclerView groupList;

    private Items items = new Items();
    /**
     * startForResult launches with this code, so a caller's onActivityResult can match its result
     * against it.
     */
    public static int requestCode = 101;

    private void setupGroupList() {

        groupList = findViewById(R.id.typeGroupList);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter();
        adapter.register(MoneyTypeMenuGroup.class, new MoneyTypeGroupAdapter(getBaseContext(), new MenuIconAdapter.OnMenuItemClickListener() {


            @Override
            public void onItemClick(int position, MenuEntity menuEntity, String color) {
                // An icon click takes priority: a color is applied only when no menu entity is
                // passed and the color string is non-empty.
                if (menuEntity != null) {
                    type.setIcon(menuEntity.title);
                    iconView.setData(type);
                } else if (!TextUtils.isEmpty(color)) {
                    type.setColor(color);
                    iconView.setData(type);
                }
            }
        }));

        adapter.setItems(items);
        groupList.setAdapter(adapter);

        String[] array = getResources().getStringArray(R.array.array_colors);
        // The first group is built from the color array resource and becomes the palette.
        items.add(new MoneyTypeMenuGroup(Arrays.asList(array)));

        List<MenuEntity> moneyTypeMenuList = new ArrayList<>();
        // Names from the resource array come first, followed by generated names "habit_2" through
        // "habit_69", which adds 68 more.
        List<String> defaultMenuList = Arrays.asList(getResources().getStringArray(R.array.default_incon));
        if (defaultMenuList != null && defaultMenuList.size() > 0) {
            for (String item : defaultMenuList) {
                MenuEntity menuItem = new MenuEntity();
                menuItem.title = item;
                moneyTypeMenuList.add(menuItem);
            }
        }

        for (int i = 2; i < 70; i++) {
            MenuEntity menuItem = new MenuEntity();
            menuItem.title = "habit_" + i;
            moneyTypeMenuList.add(menuItem);
        }

        items.add(new MoneyTypeMenuGroup("默认图标", moneyTypeMenuList));

        MoneyTypeGroupInfo[] moneyTypeGroups = new MoneyTypeGroupInfo[]{new MoneyTypeGroupInfo("餐饮", "ic_food", 2, 23, new int[]{8}),
                new MoneyTypeGroupInfo("日常", "ic_daily", 10), new MoneyTypeGroupInfo("购物", "ic_shopping", 4, 7, new int[]{6}), new MoneyTypeGroupInfo("收入", "ic_income", 4, 10), new MoneyTypeGroupInfo("服饰", "ic_clothe", 10),
                new MoneyTypeGroupInfo("娱乐", "ic_entertainment", 17), new MoneyTypeGroupInfo("交通", "ic_traffic", 2, 9), new MoneyTypeGroupInfo("美妆1", "ic_makeups", 2, 21, new int[]{11, 12, 13, 18}),
                new MoneyTypeGroupInfo("美妆2", "ic_beauty", 40), new MoneyTypeGroupInfo("数码", "ic_digital", 1, 11, new int[]{3}), new MoneyTypeGroupInfo("学习", "ic_study", 7),
                new MoneyTypeGroupInfo("住宿", "ic_stay", 5), new MoneyTypeGroupInfo("理财", "ic_money", 2, 4), new MoneyTypeGroupInfo("旅行", "ic_travel", 1, 7, new int[]{2}),
                new MoneyTypeGroupInfo("宠物", "ic_pet", 0, 6), new MoneyTypeGroupInfo("家庭", "ic_family", 3), new MoneyTypeGroupInfo("人情", "ic_favor", 5),
                new MoneyTypeGroupInfo("宝宝1", "ic_baby", 1, 9, new int[]{2}), new MoneyTypeGroupInfo("宝宝2", "ic_habit_baby", 20), new MoneyTypeGroupInfo("汽车", "ic_car", 12),
                new MoneyTypeGroupInfo("医疗", "ic_medical", 7), new MoneyTypeGroupInfo("装修", "ic_furnish", 1, 15, new int[]{7, 8}), new MoneyTypeGroupInfo("文具", "ic_stationary", 50),
                new MoneyTypeGroupInfo("运动", "ic_sport", 50), new MoneyTypeGroupInfo("学习", "ic_design", 50), new MoneyTypeGroupInfo("夏日", "ic_habit_summer", 33),
                new MoneyTypeGroupInfo("乐器", "ic_habit_music", 49), new MoneyTypeGroupInfo("国家", "ic_habit_country", 38),
        };

        // Each group info becomes one group of icon names, added in array order after the default
        // icons.
        for (int i = 0; i < moneyTypeGroups.length; i++) {
            MoneyTypeGroupInfo group = moneyTypeGroups[i];
            List<MenuEntity> icons = new ArrayList<>();
            // The range is inclusive at both ends. For example, startIndex 2, endIndex 23 and
            // skipIndex {8} produce prefix2 through prefix23 without prefix8, which is 21 names.
            for (int j = group.startIndex; j <= group.endIndex; j++) {
                boolean isContinue = false;
                // A null or empty skip list skips no index.
                if (group.skipIndex != null) {
                    if (group.skipIndex.length > 0) {
                        for (int index : group.skipIndex) {
                            if (j == index) {
                                isContinue = true;
                                break;
                            }
                        }
                    }
                }
                if (!isContinue) {
                    MenuEntity menuItem = new MenuEntity();
                    // The icon name is the prefix followed by the index, so prefix "ic_food" and
                    // index 2 give "ic_food2".
                    menuItem.title = group.iconNamePreSub + j;
                    icons.add(menuItem);
                }
            }
            // A group is added even if every index was skipped and it has no icons.
            items.add(new MoneyTypeMenuGroup(group.title, icons));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_or_edit_money_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("选择颜色图标");
        setRightText("保存");

        type = (MoneyType) getIntent().getSerializableExtra("money_type");
        // A new type gets only the default color; its icon stays unset until the user taps one.
        if (type == null) {
            type = new MoneyType();
            type.setColor("#d0ebdd");
        }

        iconView = findViewById(R.id.iconView);
        iconView.setData(type);
        setupGroupList();
    }

    public static void startForResult(Activity activity, MoneyType type) {
        Intent intent = new Intent(activity, MoneyTypeSelectCustomActivity.class);
        // The extra is optional; without it the screen starts from a fresh type.
        if (type != null) {
            intent.putExtra("money_type", type);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onExtraClick(View v) {
        if (type != null) {
            Intent intent = new Intent();
            // The result uses the key "moneyType", which is not the "money_type" key used to
            // launch the screen, so callers must read it under this name.
            intent.putExtra("moneyType", type);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }
}
