/*
 * Shows every money book in a list the user can reorder by dragging and tap to select. A tap
 * clears the select flag on each currently selected book, marks the tapped one, posts
 * EventMoneyBook(true) and closes. The add icon, for logged-in VIP users, opens a menu to create a
 * book in AddBookActivity or copy an existing book with all its money types. Any EventMoneyBook
 * reloads the list from the database through initListener.
 */
package com.android.yzd.habit.ui.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyBook;
import com.android.yzd.habit.event.ResultCallBack;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.book.provider.BookItemProvider;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.yzd.habit.valsavan.R;

import vip.VipHintUtils;

import app.money.MoneyBookDefaults;
import app.recycler.decor.SpacingItemDecoration;
import app.util.DensityUtils;
import app.util.ToastUtils;
import app.util.UiThreadUtils;
import app.util2.DateUtils;
import app.util2.ItemClickSupport;

import ui.moneybook.BookCopyFragment;
import ui.moneybook.MoneyBookAddMenuFragment;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.FastArrayList;
import org.apache.commons.collections.map.HashedMap;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 账本列表
 */
public class BookListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter; it must hold only MoneyBook items, since saveOrder
     * casts each entry.
     */
    private Items bookItems;
    private MultiTypeAdapter adapter;

    /**
     * Both menus are built on first use and reused afterwards.
     */
    private MoneyBookAddMenuFragment operationDialog;
    private BookCopyFragment copyDialog;

    public static void launchBookList(Context context) {
        context.startActivity(new Intent(context, BookListActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_booklist;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);

        // Only the right-hand add icon is handled: without login a toast is shown, without VIP the
        // VIP hint, otherwise the menu.
        if (v == rightImage) {
            if(!UserLoginManager.isLogin()){
                ToastUtils.showToast(activity.getString(R.string.need_login_tip));
            } else if (!UserLoginManager.mLoginUserInfo.isVip()) {
                VipHintUtils.show(activity,"多账本","");
            } else {
                showOperationDialog(activity,getSupportFragmentManager());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyBook(EventMoneyBook event) {
        // Re-runs the full reload, so books saved or copied elsewhere show up here.
        initListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("多账本");
        setRightImage(getResources().getDrawable(R.drawable.ic_book_add_black));
        recyclerView = findViewById(R.id.bookList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        bookItems = new Items();
        adapter = new MultiTypeAdapter();
        BookItemProvider bookItemProvider = new BookItemProvider(this);
        adapter.register(MoneyBook.class, bookItemProvider);
        adapter.setItems(bookItems);
        recyclerView.setAdapter(adapter);
        // 10dp spacing, converted to pixels, between books.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dip2px(activity,10)));
        adapter.notifyDataSetChanged();

        ItemClickSupport.get(recyclerView).setListener(new ItemClickSupport.ItemClickCallback() {

            @Override
            public void onItemClick(MultiTypeAdapter adapter, View view, int position) {
                // Ignores positions outside the list and any item that is not a book.
                if (position >= 0 && position < bookItems.size() && bookItems.get(position) instanceof MoneyBook) {
                    // Clears isSelect on each book returned as selected before marking the tapped
                    // one, so only the tapped book stays marked.
                    List<MoneyBook> items = MoneyBookDBUtils.getInstants().querySelectedBook();
                    if (items!= null) {
                        for (MoneyBook item : items) {
                            item.setIsSelect(0);
                            MoneyBookDBUtils.getInstants().addOrReplace(item);
                        }
                    }

                    MoneyBook item = (MoneyBook) bookItems.get(position);
                    item.setIsSelect(1);
                    MoneyBookDBUtils.getInstants().addOrReplace(item);
                    MoneyBookDefaults.clearSelectedBook();
                    EventBus.getDefault().post(new EventMoneyBook(true));
                    finish();

                }
            }
        });

        // Dragging up and down is enabled; the swipe directions are 0, so onSwiped has nothing to
        // do.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item one step: dragging from 0 to 2 on A,B,C removes A to give B,C,
                // then inserts at 2 to give B,C,A.
                bookItems.add(toPosition, bookItems.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                // The new order is written on every move callback, not only when the drag ends.
                saveOrder();
                return true;// true支持拖动
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

        };
        itemTouchHelper = new ItemTouchHelper(callback);//用于上下拖动排序
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void initListener() {
        super.initListener();
        // Clears and reloads all books so repeated calls never duplicate rows; the first fill of
        // the list also comes from here.
        bookItems.clear();
        bookItems.addAll(MoneyBookDBUtils.getInstants().queryAll());
        adapter.notifyDataSetChanged();
    }

    public void showOperationDialog(Activity activity, FragmentManager fragmentManager) {
        if (operationDialog == null) {
            operationDialog = MoneyBookAddMenuFragment.newInstance();
            operationDialog.setCallBack(new ResultCallBack() {
                @Override
                public void onResultCallBack(int index, Object data) {
                    // Index 0 opens AddBookActivity in create mode and 1 opens the copy picker;
                    // the menu is dismissed after either.
                    switch (index) {
                        case 0:
                            AddBookActivity.launchWithBook(BookListActivity.this.activity,null);
                            break;
                        case 1:
                            showCopyDialog(activity, fragmentManager);
                            break;
                        default:
                            break;
                    }
                    operationDialog.dismiss();
                }
            });
        }
        if (!operationDialog.isAdded()) {
            operationDialog.show(fragmentManager, MoneyBookAddMenuFragment.class.getSimpleName());
        }
    }

    public void showCopyDialog(Activity activity, FragmentManager fragmentManager) {
        if (copyDialog == null) {
            copyDialog = BookCopyFragment.newInstance();
            copyDialog.setCallBack(new ResultCallBack() {
                @Override
                public void onResultCallBack(int index, Object data) {
                    if (data != null) {
                        MoneyBook book = (MoneyBook) data;
                        // The copy gets a suffixed name, a new creation time and a null id so
                        // addOrReplace inserts a new row; it is neither selected nor marked as a
                        // system book.
                        MoneyBook bookClone = book.DeepClone();

                        long originalBookId = book.getId();
                        bookClone.setName(bookClone.getName() + " - 复制");
                        bookClone.setCreateTime(DateUtils.currentTimeMillis());
                        bookClone.setId(null);
                        bookClone.setIsSelect(0);
                        bookClone.setIsSystem(0);
                        long id = MoneyBookDBUtils.getInstants().addOrReplace(bookClone);
                        bookClone.setId(id);

                        // First pass: each type of the source book is inserted under the copy with
                        // a null id, and its old id is mapped to the new one.
                        Map<Long, Long> idMap = new HashedMap();
                        List<MoneyType> moneyTypes = MoneyTypeDBUtils.getInstants().getMoneyTypesByBookId(originalBookId);
                        for (MoneyType type : moneyTypes) {
                            Long oldId = type.getId();
                            type.setId(null);
                            type.setBookId(bookClone.getId());
                            type.setId(MoneyTypeDBUtils.getInstants().insertOrReplace(type));
                            idMap.put(oldId, type.getId());
                        }
                        // Second pass rewires parents: a child whose fatherTypeId was 12, where
                        // type 12 was re-inserted as 40, now points to 40; first-level types are
                        // left as inserted.
                        for (MoneyType type : moneyTypes) {
                            if (!type.isFirstMoneyType()) {
                                type.setFatherTypeId(idMap.get(type.getFatherTypeId()));
                                MoneyTypeDBUtils.getInstants().insertOrReplace(type);
                            }
                        }

                        // The reload event is posted after a 100 ms delay; its subscriber then
                        // reloads the list.
                        UiThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new EventMoneyBook(false));
                            }
                        },100);


                    }
                    // Dismissed whether or not a book was chosen.
                    copyDialog.dismiss();
                }
            });
        }
        if (!copyDialog.isAdded()) {
            copyDialog.show(fragmentManager, MoneyBookAddMenuFragment.class.getSimpleName());
        }
    }

    /**
     * 存储顺序
     */
    private void saveOrder() {
        // Writes 1-based orderNum values by current position, so the third row gets 3, and stores
        // all books in one transaction.
        List<MoneyBook> bookList = new FastArrayList();
        for (int i = 0; i < bookItems.size(); i++) {
            MoneyBook item = (MoneyBook) bookItems.get(i);
            item.setOrderNum(i + 1);
            bookList.add(item);
        }
        MoneyBookDBUtils.getInstants().getMoneyBookDao().insertOrReplaceInTx(bookList);
    }
}
