/*
 * Shows one book's money types of one kind in a drag-sortable list and lets the user edit them.
 * initView reads the kind and book id from the launch intent, builds the list, and loads matching
 * types from MoneyTypeDBUtils on a background thread into the shared moneyTypes list. Dragging
 * renumbers every row and saves it. Each row's menu leads to editing, deleting, moving the type
 * under a parent, or detaching it from one. Changes are posted as EventMoneyTypeEdit, and an event
 * for the kind on screen reloads the list, as does switching tabs.
 */
package com.android.yzd.habit.ui.moneytype;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moneytype.adapter.EditableMoneyTypeAdapter;

import app.money.MoneyBookDefaults;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyTypeEdit;
import com.android.yzd.habit.event.ResultCallBack;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.main.MoneyDetailRecorderActivity;
import com.android.yzd.habit.widget.SwitchMultiUnderLineButton;
import com.android.yzd.library.BaseApplication;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import app.dialog.DialogParams;

import helper.MoneyTypeDeleteHelper;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import app.moneytype.ui.EditMenuFragment;
import app.moneytype.ui.FirstMoneyTypeFragment;

import ui.moneybook.MoneyBookAddMenuFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ToastUtils;

/**
 * 功能介绍:分类管理页
 */
public class MoneyTypesManagerActivity extends BaseActivity {
    private RecyclerView moneyTypesList;
    /**
     * Decides whether a type still has bills and performs the delete once it has none.
     */
    private MoneyTypeDeleteHelper deleteHelper = new MoneyTypeDeleteHelper();
    /**
     * Drag-enabled wrapper around adapter; this, not adapter itself, is what the RecyclerView is
     * given.
     */
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Drag-and-drop manager that produced wrappedAdapter and is attached to the list.
     */
    private RecyclerViewDragDropManager wrapAdapter;
    private LinearLayoutManager layoutManager;
    private EditableMoneyTypeAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clear and addAll here change what it
     * shows once it is notified.
     */
    private List<MoneyType> moneyTypes = new ArrayList<>();
    /**
     * Kind currently shown; it starts from the "type" extra, follows the selected tab, and is
     * compared with incoming event payloads.
     */
    private int type = 0;
    private View fabAdd;
    private EditMenuFragment firstMoneyTypeDialog;
    private FirstMoneyTypeFragment fatherTypeDialog;
    private SwitchMultiUnderLineButton switchButton;
    private TextView tipText;
    private ImageView cancelIcon;//导航栏取消按钮
    /**
     * Book whose types are listed; it is 0 when the launch intent has no "bookId" extra.
     */
    private long bookId;
    /**
     * Holds load subscriptions so onDestroy can cancel loads still in flight.
     */
    private CompositeDisposable disposable;


    /**
     * Needs moneyTypesList and bookId to be set first, because the adapter is built with bookId
     * and the list view is configured here.
     */
    private void setupList() {
        adapter = new EditableMoneyTypeAdapter(moneyTypes, bookId, this);
        // wrap for dragging
        wrapAdapter = new RecyclerViewDragDropManager();
        //提供拖动时的浮起效果
        wrapAdapter.setDraggingItemShadowDrawable((NinePatchDrawable) androidx.core.content.ContextCompat.getDrawable(this, R.drawable.material_shadow_z3));
        // A drag starts as soon as the item is moved, not after a long press.
        wrapAdapter.setInitiateOnLongPress(false);
        wrapAdapter.setInitiateOnMove(true);
        wrappedAdapter = wrapAdapter.createWrappedAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        moneyTypesList.setLayoutManager(layoutManager);
        moneyTypesList.setAdapter(wrappedAdapter);

        // Only below Lollipop is an ItemShadowDecorator added; on later versions the list gets
        // just the divider decoration.
        if (!isAboveLollipop()) {
            moneyTypesList.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator((NinePatchDrawable) androidx.core.content.ContextCompat.getDrawable(this, R.drawable.material_shadow_z1)));
        }
        moneyTypesList.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.list_divider_h), true));

        // Attached after the wrapped adapter and decorations are installed on the list.
        wrapAdapter.attachRecyclerView(moneyTypesList);

        adapter.setListener(new EditableMoneyTypeAdapter.OnEditListener() {
            @Override
            public void onMoreClick(int position, MoneyType moneyType) {
                showEditDialog(moneyType, getSupportFragmentManager());
            }

            @Override
            public void onSortChanged() {

            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                // Renumbers every row by its index in moneyTypes and saves it. If the list reads
                // C, A, B after a drag, C gets 0, A gets 1 and B gets 2.
                for (int i = 0; i < moneyTypes.size(); i++) {
                    MoneyType type = null;//按拖动后列表中的位置重写排序号
                    try {
                        type = moneyTypes.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed lookup stops the loop with a toast. Rows saved before it keep their
                    // new numbers, and no event is posted.
                    if (type == null) {
                        ToastUtils.getInstance().showToast(MoneyTypesManagerActivity.this, "拖动出错");
                        return;
                    }
                    type.setOrderNum(i);
                    MoneyTypeDBUtils.getInstants().insertOrReplace(type);
                }
                // Here type is the int field again, because the loop's local is out of scope. The
                // event is posted only when this book is the selected one, and it makes
                // onEventMoneyTypeEdit reload the list.
                if (bookId == MoneyBookDefaults.getSelectedBook().getIdNotNull()) {
                    EventBus.getDefault().post(new EventMoneyTypeEdit(type));
                }

            }
        });
    }


    /**
     * Runs the query on a new thread and delivers results on the main thread. Each call adds one
     * more subscription to disposable, and it runs again on every tab switch and matching event.
     */
    private void loadMoneyTypes() {
        MoneyTypeDBUtils.getInstants().
                getAllFirstMoneyType2(type, bookId).
                subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.Observer<List<MoneyType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyType> newList) {
                        // The list is cleared first, so a null result leaves it empty without a
                        // notifyDataSetChanged call; the adapter rebinds the rows.
                        moneyTypes.clear();
                        if (newList != null) {
                            moneyTypes.addAll(newList);
                            adapter.notifyDataSetChanged();
                        }

                        updateTipVisibility();
                    }

                    // An error leaves moneyTypes and the tip as they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The tip is shown only while at least one type is listed and is hidden when the list is
     * empty.
     */
    private void updateTipVisibility() {
        tipText.setVisibility(moneyTypes.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The message is extended when the type has child types. Confirming either sends the user to
     * migration when bills exist or deletes the type.
     */
    private void showDeleteDialog(MoneyType moneyType) {
        String content = "确定要删除分类 「" + moneyType.getTitle() + "」 吗？";
        if (MoneyTypeDBUtils.getInstants().hasMoneyTypesByFatherId(moneyType.getId())) {
            content += "二级分类也会一起被删除。";
        }
        new DialogParams(activity, 2)
                .setMessage(content)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setCancelable(true)
                .setLeftButton(getString(R.string.dialog_negative_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View view, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightButton(getString(R.string.dialog_positive_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View view, AlertDialog dialog) {
                        // A type with bills is never deleted here; the user is taken to
                        // MoneyTypeMigrateActivity instead.
                        if (deleteHelper.hasMoneyDetails(moneyType)) {
                            ToastUtils.getInstance().showToast(BaseApplication.getInstance().getApplicationContext(), "该分类下存在1个或多个账单，请迁移后再删除");
                            MoneyTypeMigrateActivity.start(activity, moneyType);
                        } else {
                            deleteHelper.delete(activity, moneyType);
                        }
                        // The dialog closes in both branches.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The extras are read back in initView under the same keys.
     */
    public static void start(Context context, int type, long bookId) {
        Intent intent = new Intent(context, MoneyTypesManagerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    /**
     * Menu request codes: 0 edits, 1 asks to delete, 2 detaches from the parent, 3 picks a parent,
     * 4 picks a parent only when the type has no children, and 5 opens the detail recorder. The
     * menu is dismissed after any code, even an unmatched one.
     */
    public void showEditDialog(MoneyType moneyType, FragmentManager fragmentManager) {
        firstMoneyTypeDialog = EditMenuFragment.newInstance();
        // Set from isFirstMoneyType before the menu is shown.
        firstMoneyTypeDialog.secondPageMode = moneyType.isFirstMoneyType();
        firstMoneyTypeDialog.setResultCallBack(new ResultCallBack() {
            @Override
            public void onResultCallBack(int requestCode, Object data) {
                switch (requestCode) {
                    case 1:
                        showDeleteDialog(moneyType);
                        break;
                    case 2:
                        // Clears the parent link by setting the father id to 0L, saves it, and
                        // posts the current kind so the list reloads.
                        moneyType.setFatherTypeId(0L);
                        MoneyTypeDBUtils.getInstants().insertOrReplace(moneyType);
                        EventBus.getDefault().post(new EventMoneyTypeEdit(type));
                        break;
                    case 3:
                        showFatherDialog(moneyType, getSupportFragmentManager());
                        break;
                    case 4:
                        // A type that already has child types cannot be given a parent here.
                        if (MoneyTypeDBUtils.getInstants().hasMoneyTypesByFatherId(moneyType.getId())) {
                            ToastUtils.getInstance().showToast(getBaseContext(), "该分类下有二级分类，所以不能直接修改");
                        } else {
                            showFatherDialog(moneyType, getSupportFragmentManager());
                        }
                        break;
                    case 0:
                        AddOrEditMoneyType1Activity.launch(activity, moneyType, moneyType.getType(), true);
                        break;
                    case 5:
                        MoneyDetailRecorderActivity.start(activity, moneyType, 0, 0);
                        break;
                }
                firstMoneyTypeDialog.dismiss();
            }
        });
        if (!firstMoneyTypeDialog.isAdded()) {
            firstMoneyTypeDialog.show(fragmentManager, MoneyBookAddMenuFragment.class.getSimpleName());
        }
    }


    /**
     * The picker receives moneyType, and a MoneyType it returns becomes that type's parent.
     */
    public void showFatherDialog(MoneyType moneyType, FragmentManager fragmentManager) {
        fatherTypeDialog = FirstMoneyTypeFragment.newInstance();
        fatherTypeDialog.moneyType = moneyType;
        fatherTypeDialog.setResultCallBack(new ResultCallBack() {
            @Override
            public void onResultCallBack(int requestCode, Object data) {
                // A null or non-MoneyType result leaves the type unchanged, but the picker is
                // still dismissed.
                if (data != null && data instanceof MoneyType) {
                    MoneyType fatherMoneyType = (MoneyType) data;
                    moneyType.setFatherTypeId(fatherMoneyType.getId());
                    MoneyTypeDBUtils.getInstants().insertOrReplace(moneyType);
                    EventBus.getDefault().post(new EventMoneyTypeEdit(type));
                }
                fatherTypeDialog.dismiss();
            }
        });

        if (!fatherTypeDialog.isAdded()) {
            fatherTypeDialog.show(fragmentManager, MoneyBookAddMenuFragment.class.getSimpleName());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyTypeEdit(EventMoneyTypeEdit eventMoeyTypeEdit) {
        // The list reloads only for events whose kind equals the tab on screen. Events for other
        // kinds are ignored.
        if (eventMoeyTypeEdit.getMoneyType() == type) {
            loadMoneyTypes();
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_moneytypes;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before loadMoneyTypes, whose onSubscribe adds to it.
        disposable = new CompositeDisposable();
        setToolbarElevation(0F);
        moneyTypesList = findViewById(R.id.rv_money_types);
        tipText = findViewById(R.id.tvTip);
        type = getIntent().getIntExtra("type", 0);
        bookId = getIntent().getLongExtra("bookId", 0L);
        // setupList comes before loadMoneyTypes, so the adapter already exists when onNext
        // notifies it.
        setupList();
        loadMoneyTypes();
        setToolbarVisible(false);
        cancelIcon = findViewById(R.id.iv_cancle);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fabAdd = findViewById(R.id.fab_add);
        switchButton = findViewById(R.id.smb);
        // Shows the incoming kind's tab; later tab picks update type and reload.
        switchButton.selectTab(type);

        switchButton.setOnTabSelectedListener(new SwitchMultiUnderLineButton.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, String msg) {
                type = position;
                loadMoneyTypes();
            }
        });
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new blank type with a fixed default color, the current kind and book. It is
                // launched with false, where the edit path (code 0) passes true.
                MoneyType moneyType1 = new MoneyType();
                moneyType1.setColor("#d0ebdd");
                moneyType1.setTitle("");
                moneyType1.setType(type);
                moneyType1.setBookId(bookId);
                AddOrEditMoneyType1Activity.launch(MoneyTypesManagerActivity.this, moneyType1, type, false);
            }
        });

    }


}
