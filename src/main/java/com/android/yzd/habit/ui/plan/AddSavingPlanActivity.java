/*
 * Creates a new saving plan or edits an existing one, stored as a MemoTodo whose repeat rule is
 * kept as JSON. initViews reads the "isEdit" and "memoTodo" intent extras. With no plan it builds
 * defaults whose rule checks all seven weekdays; otherwise it parses the stored rule and fills in
 * the two amount fields. The icon grid, color grid and weekday row write the user's picks straight
 * into the shared memoTodo and repeatRule fields. onExtraClick runs savePlan, which checks the
 * input, updates or inserts the plan, posts EventHabitChange and finishes; the delete button
 * removes the plan and posts the same event.
 */
package com.android.yzd.habit.ui.plan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.bean.MemoTodo;
import com.android.yzd.habit.bean.MenuEntity;
import com.android.yzd.habit.bean.RepeatRule;
import com.android.yzd.habit.event.EventHabitChange;
import com.android.yzd.habit.greendao.utils.DaoManager;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtils;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.habit.ui.setting.provider.TextProvider;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import app.moneytype.adapter.ColorPickerAdapter;
import app.moneytype.adapter.MenuIconAdapter;
import app.util.ToastUtils;
import app.util2.TodoUtils;
import app.util2.FormatUtils;

import drawable.ButtonBackgroundDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @ClassName AddSavingPlanActivity
 * @Description 制定或编辑存钱计划
 */
public class AddSavingPlanActivity extends BaseBottomInActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saving_plan;
    }

    /**
     * Makes the title field editable and puts the cursor after any existing text. It is called
     * only when creating a plan, so the user can type a name at once.
     */
    private void focusTitleInput() {
        titleEditText.setFocusableInTouchMode(true);
        titleEditText.setFocusable(true);
        titleEditText.requestFocus();
        titleEditText.setCursorVisible(true);
        titleEditText.setSelection(titleEditText.length());
    }

    /**
     * These amounts are filled from the plan when editing and read again from the two fields in
     * savePlan. They are shown with formatAmountLong and parsed with FormatUtils.parseCents.
     */
    private int planMoney;
    private int everyTimeMoney;


    private EditText planMoneyEditText;
    private EditText everyTimeMoneyEditText;

    private RecyclerView iconsRecyclerView;
    private RecyclerView colorsRecyclerView;

    private RecyclerView weekRecyclerView;

    private Items iconAdapter;
    private MultiTypeAdapter iconMultiAdapter;
    private Items colorAdapter;
    private MultiTypeAdapter colorMultiAdapter;

    /**
     * Comes from the "isEdit" extra. It chooses the screen title, whether the delete button is
     * shown, and whether savePlan updates or inserts.
     */
    private boolean isEdit;

    private MultiTypeAdapter weekAdapter;

    private void initViews() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        planMoneyEditText = findViewById(R.id.planSaveMoneyTv);
        everyTimeMoneyEditText = findViewById(R.id.planSaveMoneyTimeTv);
        memoTodo = (MemoTodo) getIntent().getSerializableExtra("memoTodo");

        // A missing extra means a new plan, so defaults are built here. The repeat rule stores
        // weekday indices 0 to 6, which index the weekday label array built later in this method.
        if (memoTodo == null) {
            memoTodo = new MemoTodo();
            memoTodo.setIcon("habit_7");
            memoTodo.setColor("#AEDCD0");
            memoTodo.setContent("");
            memoTodo.setRepeatType(1);
            memoTodo.setStartDate(TodoUtils.formatDateTime(Calendar.getInstance().getTime()));
            repeatRule = new RepeatRule();
            repeatRule.type = 1;
            repeatRule.num = 0;
            repeatRule.ruleType = 1;
            repeatRule.weekCheckList = new ArrayList<>();
            repeatRule.weekCheckList.add(0);
            repeatRule.weekCheckList.add(1);
            repeatRule.weekCheckList.add(2);
            repeatRule.weekCheckList.add(3);
            repeatRule.weekCheckList.add(4);
            repeatRule.weekCheckList.add(5);
            repeatRule.weekCheckList.add(6);
        } else {
            // When editing, the rule is read back from the JSON that savePlan writes with
            // JSON.toJSONString.
            repeatRule = JSON.parseObject(memoTodo.getRepeatRule(), RepeatRule.class);
            planMoney = memoTodo.getPlanMoney();
            everyTimeMoney = memoTodo.getEveryTimeMoney();
            planMoneyEditText.setText(FormatUtils.formatAmountLong(Long.valueOf(planMoney), false));
            everyTimeMoneyEditText.setText(FormatUtils.formatAmountLong(Long.valueOf(everyTimeMoney),false));
        }
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        iconBgDrawable = ButtonBackgroundDrawable.getInstance().create("", Color.parseColor(memoTodo.getColor()));


        iconImageView = findViewById(R.id.icon);
        iconBgImageView = findViewById(R.id.iconBg);

        iconBgImageView.setBackground(iconBgDrawable);

        oneWordEditText = findViewById(R.id.et_one_word);
        titleEditText = findViewById(R.id.title);


        View deleteBtn = findViewById(R.id.deleteBtn);


        // Resolves the icon name to a drawable resource id; getIdentifier returns 0 when no
        // resource has that name.
        int id = getResources().getIdentifier(memoTodo.getIcon(), "drawable", getPackageName());
        Glide.with(this).load(id).into(iconImageView);


        titleEditText.setText(memoTodo.getContent());

        if (isEdit) {
            setTitleText("编辑");
            deleteBtn.setVisibility(View.VISIBLE);
            // Delete clicks are handled in onClick.
            deleteBtn.setOnClickListener(this);
        } else {

            focusTitleInput();

            deleteBtn.setVisibility(View.GONE);
        }


        iconsRecyclerView = findViewById(R.id.rv_icons);
        colorsRecyclerView = findViewById(R.id.rv_colors);

        weekRecyclerView = findViewById(R.id.rv_week);

        // Horizontal grids with two rows, so both lists scroll sideways.
        iconsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        colorsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));

        List<MenuEntity> iconList = new ArrayList<>();
        // Builds the names habit_1 through habit_69, which must match drawable resource names; the
        // default habit_7 is in this range.
        for (int i = 1; i < 70; i++) {
            MenuEntity menuEntity = new MenuEntity();
            menuEntity.title = "habit_" + i;
            iconList.add(menuEntity);
        }

        iconAdapter = new Items(iconList);


        iconMultiAdapter = new MultiTypeAdapter(iconAdapter);
        // Picking an icon redraws the preview and stores only the resource name on the plan, so it
        // is saved with the plan.
        iconMultiAdapter.register(MenuEntity.class, new MenuIconAdapter(this, new MenuIconAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position, MenuEntity menuEntity, String color) {
                int id = getResources().getIdentifier(menuEntity.title, "drawable", getPackageName());
                Glide.with(AddSavingPlanActivity.this).load(id).into(iconImageView);
                memoTodo.setIcon(menuEntity.title);
            }
        }));

        iconsRecyclerView.setAdapter(iconMultiAdapter);

        colorAdapter = new Items(Arrays.asList(getResources().getStringArray(R.array.array_colors)));

        colorMultiAdapter = new MultiTypeAdapter(colorAdapter);
        // Picking a color rebuilds the preview background, stores the color on the plan, passes it
        // to the weekday provider and redraws the weekday row. weekProvider and weekAdapter are
        // assigned further down, but this listener only runs on a click, after initViews has
        // finished.
        colorMultiAdapter.register(String.class, new ColorPickerAdapter(this, new MenuIconAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position, MenuEntity menuEntity, String color) {
                iconBgDrawable = ButtonBackgroundDrawable.getInstance().create("", Color.parseColor(color));
                iconBgImageView.setBackground(iconBgDrawable);

                memoTodo.setColor(color);
                weekProvider.setColor(Color.parseColor(color));
                weekAdapter.notifyDataSetChanged();

            }
        }));
        colorsRecyclerView.setAdapter(colorMultiAdapter);

        if (!TextUtils.isEmpty(memoTodo.getDetail())) {
            oneWordEditText.setText(memoTodo.getDetail());
        }


        // Position 0 is Monday and position 6 is Sunday, matching the weekday indices in
        // weekCheckList.
        String[] data = new String[]{
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六",
                "周日",
        };
        weekAdapter = new MultiTypeAdapter();
        weekProvider = new TextProvider(this);
        // Both callbacks replace weekCheckList with the provider's current selected positions, so
        // the rule always mirrors the weekday chips.
        weekProvider.setListener(new TextProvider.SelectionListener() {
            @Override
            public void onDeselected() {
                repeatRule.weekCheckList = weekProvider.getSelectedPositions();
            }

            @Override
            public void onSelected() {
                repeatRule.weekCheckList = weekProvider.getSelectedPositions();
            }
        });

        weekAdapter.register(String.class, weekProvider);

        Items adapterData = new Items();
        adapterData.addAll(Arrays.asList(data));
        weekAdapter.setItems(adapterData);
        weekRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        weekRecyclerView.setAdapter(weekAdapter);


        // Maps each checked label to its index to seed the provider. For example, weekCheckList
        // [0, 6] gives {周一=0, 周日=6}. An index outside 0 to 6 would throw
        // ArrayIndexOutOfBoundsException.
        HashMap<String, Integer> selectedMap = new HashMap<>();
        List<Integer> weekList = repeatRule.weekCheckList;
        if (weekList != null) {
            for (Integer index : weekList) {
                selectedMap.put(data[index], index);
            }
        }

        weekProvider.setSelectedMap(selectedMap);

        // Both amount fields are limited to two decimal places.
        addDecimalLimitWatcher(planMoneyEditText);
        addDecimalLimitWatcher(everyTimeMoneyEditText);

        final ScrollView scrollView = findViewById(R.id.scrollView);


    }


    /**
     * The base class's extra control saves the plan.
     */
    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);
        savePlan();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.deleteBtn:
                // The event is posted after the delete so listeners reload without this plan, and
                // then the screen closes.
                SaveMoneyDBUtils.getInstants().deleteMemo(memoTodo);
                EventBus.getDefault().post(new EventHabitChange());
                finish();
                break;
        }

    }

    private ImageView iconImageView;
    private ImageView iconBgImageView;
    private ButtonBackgroundDrawable iconBgDrawable;

    private EditText oneWordEditText;

    /**
     * The default title is set before initViews so that edit mode can replace it with its own
     * title.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("制定存钱计划");
        observeNightMode();

        initViews();

        setRightText("保存");

    }


    /**
     * 习惯
     */
    private MemoTodo memoTodo;

    /**
     * 重复规则
     */
    private RepeatRule repeatRule;

    private TextProvider weekProvider;

    private EditText titleEditText;

    /**
     * Reads, checks and stores the form, then writes the plan to the database.
     */
    private void savePlan() {

        // If parsing throws, the field keeps its earlier value: 0 for a new plan, or the loaded
        // amount when editing.
        try {
            planMoney = FormatUtils.parseCents(planMoneyEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            everyTimeMoney = FormatUtils.parseCents(everyTimeMoneyEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A zero per-check-in amount stops the save before the title is checked.
        if(everyTimeMoney==0){
            ToastUtils.getInstance().showToast(this, "每次打卡存钱不能为零");
            return;
        }

        String title = titleEditText.getText().toString().trim();
        String content = oneWordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.getInstance().showToast(this, "请输入名称");
            return;
        }

        if (!TextUtils.isEmpty(content)) {
            memoTodo.setDetail(content);
        } else {
            memoTodo.setDetail("");
        }
        // Every plan saved here gets group 1 and repeat type 1.
        memoTodo.setGroupId(1l);
        memoTodo.setContent(title);
        memoTodo.setRepeatType(1);
        memoTodo.setPlanMoney(planMoney);
        memoTodo.setEveryTimeMoney(everyTimeMoney);


        // Serialized so initViews can parse it back with JSON.parseObject.
        memoTodo.setRepeatRule(JSON.toJSONString(repeatRule));

        if (isEdit) {
            memoTodo.setUpdateDate(TodoUtils.dateFormat.format(new Date()));
            DaoManager.getInstance().getSession().getMemoTodoDao().update(memoTodo);
        } else {
            memoTodo.setCreateDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));

            try {
                // If the insert throws, the error is only printed; the event is still posted and
                // the screen still closes.
                DaoManager.getInstance().getSession().getMemoTodoDao().insert(memoTodo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(new EventHabitChange());

        finish();


    }

    /**
     * After each edit, cuts the text to at most two digits after the last dot. For "12.345" the
     * dot index is 2 and the length is 6, so 2 < 3 and the text becomes substring(0, 5) = "12.34".
     * For "12.34", 2 < 2 is false and nothing changes. The setText call runs this watcher again,
     * but the shortened text passes the check, so it does not loop. The cursor is then moved to
     * the end.
     */
    private void addDecimalLimitWatcher(EditText currEditText) {
        currEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (editable != null) {
                        String str = editable.toString();
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                int index = str.lastIndexOf(".");
                                if (index < str.length() - 3) {
                                    str = str.substring(0, str.lastIndexOf(".") + 3);
                                    currEditText.setText(str);
                                    currEditText.setSelection(str.length());

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
