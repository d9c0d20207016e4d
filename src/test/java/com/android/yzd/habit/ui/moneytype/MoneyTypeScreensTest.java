/*
 * Checks the money-type screens through their views: the editor that creates a type, the icon and
 * colour picker it opens for a result, and the category manager's list and tabs. Each test starts
 * from a fresh database with App start-up run on it, then reads back what was saved through
 * expenseTypes. Screens are built from the intents their launchers record, and results are handed
 * back by hand with receiveResult, so the order is: click, take the started intent, build or
 * answer, then idle the main looper before reading the database.
 */
package com.android.yzd.habit.ui.moneytype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.MenuEntity;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.MoneyTypeMenuGroup;
import com.android.yzd.habit.greendao.utils.DaoManager;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.widget.MoneyTypeInputView;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.yzd.habit.valsavan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import app.money.MoneyBookDefaults;
import app.moneytype.adapter.EditableMoneyTypeAdapter;
import me.drakeet.multitype.MultiTypeAdapter;
import moneytype.MoneyTypeRepository;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MoneyTypeScreensTest {
    private long bookId;

    /** A fresh database with the App start-up run on it. */
    @Before
    public void startApp() throws Exception {
        // Runs RxJava io and new-thread work synchronously, so saves are in the database when the
        // test reads it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        App app = (App) RuntimeEnvironment.getApplication();
        testsupport.FreshDatabase.open();
        app.onCreate();
        bookId = MoneyBookDefaults.getSelectedBook().getIdNotNull();
    }

    /** Opens the editor for a new expense type, as the manager's add button does. */
    private AddOrEditMoneyType1Activity openNewType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoneyType moneyType = new MoneyType();
        moneyType.setColor("#d0ebdd");
        moneyType.setTitle("");
        moneyType.setType(0);
        moneyType.setBookId(bookId);
        AddOrEditMoneyType1Activity.launch(host, moneyType, 0, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AddOrEditMoneyType1Activity.class, intent).setup().get();
    }

    /** Opens 分类管理 on the expense types, as 我的 does. */
    private MoneyTypesManagerActivity openManager() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoneyTypesManagerActivity.start(host, 0, bookId);
        MoneyTypesManagerActivity manager = Robolectric.buildActivity(MoneyTypesManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /** Extras cross to another screen as copies, as they do between activities on a device. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * blockingFirst takes the first list the query emits; the tests read its order as the order of
     * orderNum.
     */
    private List<MoneyType> expenseTypes() {
        return MoneyTypeDBUtils.getInstants().getAllMoneyType2(0, bookId).blockingFirst();
    }

    @Test
    public void newTypeIsSavedFirstAndTheOthersMoveDown() {
        List<MoneyType> before = expenseTypes();
        AddOrEditMoneyType1Activity editor = openNewType();
        MoneyTypeInputView input = editor.findViewById(R.id.targetType);
        input.titleEt.setText("奶茶");
        editor.findViewById(R.id.btnRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<MoneyType> after = expenseTypes();
        assertEquals(before.size() + 1, after.size());
        assertEquals("奶茶", after.get(0).getTitle());
        // Saving a new type puts it at orderNum 0 and renumbers the rest 1, 2, … in their old
        // order, which the loop checks.
        assertEquals(0, after.get(0).getOrderNum());
        assertEquals(bookId, after.get(0).getBookId());
        for (int i = 1; i < after.size(); i++) {
            assertEquals(i, after.get(i).getOrderNum());
        }
        assertTrue(editor.isFinishing());
    }

    @Test
    public void emptyNameIsNotSaved() {
        int count = expenseTypes().size();
        AddOrEditMoneyType1Activity editor = openNewType();
        // Saving with the empty title openNewType sets leaves the row count unchanged.
        editor.findViewById(R.id.btnRight).performClick();
        assertEquals(count, expenseTypes().size());
    }

    @Test
    public void presetTabFillsTitleAndIcon() {
        AddOrEditMoneyType1Activity editor = openNewType();
        Switch textIcon = editor.findViewById(R.id.textIconSb);
        assertTrue(textIcon.isChecked());
        ViewPager pager = editor.findViewById(R.id.viewPager);
        // The pager's first page is the list of preset types; it must be laid out before its rows
        // exist to click.
        RecyclerView presets = (RecyclerView) ((ViewGroup) pager).getChildAt(0);
        presets.measure(0, 0);
        presets.layout(0, 0, 1080, 2000);
        // Clicking the third preset fills the title and switches the text-icon toggle off, so the
        // saved type keeps the preset's icon name.
        presets.getChildAt(2).performClick();

        MoneyTypeInputView input = editor.findViewById(R.id.targetType);
        assertEquals("早餐", input.getTitleText());
        assertEquals(false, textIcon.isChecked());
        editor.findViewById(R.id.btnRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ic_food3", expenseTypes().get(0).getIcon());
    }

    @Test
    public void iconAndColourComeBackFromThePicker() {
        AddOrEditMoneyType1Activity editor = openNewType();
        MoneyTypeInputView input = editor.findViewById(R.id.targetType);
        input.iconView.performClick();
        // The icon view starts the picker for a result; the picker is built from a parcelled copy
        // of that intent.
        Intent pick = shadowOf(editor).peekNextStartedActivityForResult().intent;
        MoneyTypeSelectCustomActivity picker = Robolectric.buildActivity(MoneyTypeSelectCustomActivity.class, parcelled(pick)).setup().get();
        RecyclerView groups = picker.findViewById(R.id.typeGroupList);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 5000);
        // In the picker's group list the first group holds colours and the second holds icons; the
        // test picks colour 1 and icon 0.
        RecyclerView colours = groups.getChildAt(0).findViewById(R.id.typeList);
        colours.getChildAt(1).performClick();
        RecyclerView icons = groups.getChildAt(1).findViewById(R.id.typeList);
        icons.getChildAt(0).performClick();
        picker.findViewById(R.id.btnRight).performClick();

        // The picker's own result code and intent are handed back to the editor, as the system
        // would deliver them to onActivityResult.
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), parcelled(shadowOf(picker).getResultIntent()));
        input.titleEt.setText("杂项");
        editor.findViewById(R.id.btnRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoneyType saved = expenseTypes().get(0);
        assertEquals("type_cutlery", saved.getIcon());
        // The saved colour is the string at index 1 of array_colors, the one clicked in the colour
        // group.
        assertEquals(picker.getResources().getStringArray(R.array.array_colors)[1], saved.getColor());
        assertEquals(View.VISIBLE, input.iconView.getVisibility());
    }

    @Test
    public void aDraggedTypeIsDroppedAndItsOrderSaved() {
        String[] titles = {"餐饮", "交通", "购物"};
        // Three expense types with orderNum 0, 1, 2, so after the drag 交通 is expected at 0 and 餐饮
        // at 1.
        for (int i = 0; i < titles.length; i++) {
            MoneyType type = new MoneyType();
            type.setTitle(titles[i]);
            type.setColor("#FFF5A623");
            type.setType(0);
            type.setFatherTypeId(0L);
            type.setOrderNum(i);
            type.setBookId(bookId);
            MoneyTypeDBUtils.getInstants().insertOrReplace(type);
        }
        MoneyTypesManagerActivity manager = openManager();
        RecyclerView list = manager.findViewById(R.id.rv_money_types);

        // what the drag manager calls on the adapter as the first row is dragged below the second and dropped
        EditableMoneyTypeAdapter adapter = WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), EditableMoneyTypeAdapter.class);
        // The drag adapter sits inside wrapper adapters, so WrapperAdapterUtils finds it before
        // its drag callbacks are called directly.
        adapter.onItemDragStarted(0);
        adapter.onMoveItem(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame while the row is held
        adapter.onItemDragFinished(0, 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out again at the current size makes the list rebind after the drop,
        // so the row count and first title reflect the saved order.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());

        assertEquals("交通", expenseTypes().get(0).getTitle());
        assertEquals("餐饮", expenseTypes().get(1).getTitle());
        // Three children shows the dragged row was dropped back into the list and not left out or
        // doubled.
        assertEquals(3, list.getChildCount());
        assertEquals("交通", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** A type saved without an icon shows its first letter, readable on the pale colour a new type gets. */
    @Test
    public void aTypeWithoutAnIconShowsAReadableLetter() {
        AddOrEditMoneyType1Activity editor = openNewType();
        ((MoneyTypeInputView) editor.findViewById(R.id.targetType)).titleEt.setText("数码配件");
        editor.findViewById(R.id.btnRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = openManager().findViewById(R.id.rv_money_types);
        // Row 0 is the type just saved, since a new type is put first.
        TextView letter = list.getChildAt(0).findViewById(R.id.iconText);
        assertEquals("数", letter.getText().toString());
        // calculateContrast gives a ratio from 1 to 21; the letter's colour must reach at least
        // 4.5 against the pale colour openNewType gives a new type.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(letter.getCurrentTextColor(), Color.parseColor("#d0ebdd")) >= 4.5);
    }

    /** The chosen one of the 支出/收入 tabs is underlined, the other is not. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenTabIsUnderlined() {
        View tabs = openManager().findViewById(R.id.smb);
        // NATIVE graphics mode makes draw rasterise real pixels, so the bitmap can be compared.
        Bitmap drawn = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(drawn));
        int bottom = tabs.getHeight() - 1;
        // Bottom-row pixels at a quarter and three quarters of the width sit under the two tabs,
        // e.g. x = 270 and x = 810 at 1080 px; they differ only if just one tab is underlined.
        assertNotEquals(drawn.getPixel(tabs.getWidth() / 4, bottom), drawn.getPixel(tabs.getWidth() * 3 / 4, bottom));
    }

    /** Every icon name that the picker, the preset tabs and the seeded types list is a drawable. */
    @Test
    public void everyListedIconNameIsADrawable() {
        AddOrEditMoneyType1Activity editor = openNewType();
        ((MoneyTypeInputView) editor.findViewById(R.id.targetType)).iconView.performClick();
        Intent pick = shadowOf(editor).peekNextStartedActivityForResult().intent;
        MoneyTypeSelectCustomActivity picker = Robolectric.buildActivity(MoneyTypeSelectCustomActivity.class, parcelled(pick)).setup().get();
        List<String> names = new java.util.ArrayList<>();
        for (Object group : ((MultiTypeAdapter) ((RecyclerView) picker.findViewById(R.id.typeGroupList)).getAdapter()).getItems()) {
            // Groups with a null entry list are skipped; the icon groups give the 596 names
            // asserted below.
            if (((MoneyTypeMenuGroup) group).menuEntityList != null) {
                for (MenuEntity icon : ((MoneyTypeMenuGroup) group).menuEntityList) {
                    names.add(icon.title);
                }
            }
        }
        assertEquals(596, names.size());
        MoneyTypeRepository presets = MoneyTypeRepository.getInstance();
        // Icon names from every preset sub-type of each primary group are added too.
        for (int i = 0; i < presets.getPrimaryNames().size(); i++) {
            for (MoneyTypeRepository.MoneyTypeItem item : presets.getSubTypes(i)) {
                names.add(item.toMoneyType().getIcon());
            }
        }
        // Every type row in the database, including those App start-up seeded, is checked as well.
        for (MoneyType seeded : DaoManager.getInstance().getSession().getMoneyTypeDao().loadAll()) {
            names.add(seeded.getIcon());
        }
        for (String name : names) {
            // getIdentifier returns 0 when no drawable has that name; the name is the assertion
            // message, so a failure shows which one.
            assertNotEquals(name, 0, picker.getResources().getIdentifier(name, "drawable", picker.getPackageName()));
        }
    }
}
