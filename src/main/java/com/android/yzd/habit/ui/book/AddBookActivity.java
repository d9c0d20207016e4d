/*
 * Creates a new money book, or edits one passed in the launch intent. For a new book, choosing a
 * template writes a working book with the fixed id MoneyBookDefaults.selectedBookId plus that
 * template's money types, and the category row opens type management on that same id. Saving
 * validates the form, uploads a local cover first if needed, stores the book, moves every type
 * under the working id onto the real book id, and posts EventMoneyBook so listening screens
 * reload. deleteSelectedBook runs when the view is set up, before each template rebuild, after a
 * save and on destroy.
 */
package com.android.yzd.habit.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.bean.MoneyBookType;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.book.BookCoverItem;
import com.android.yzd.habit.event.EventMoneyBook;
import com.android.yzd.habit.event.ResultCallBack;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.moneytype.MoneyTypesManagerActivity;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.util.LoadingDialogManager;
import com.yzd.habit.valsavan.R;

import app.money.MoneyBookDefaults;
import app.ui.dialog.DateTimePicker;
import app.util.LogUtils;
import app.util.ToastUtils;
import app.util2.DateUtils;
import app.util2.FileUtils;

import app.util2.ImageLoader;

import upload.CoverUploader;
import upload.UploadCallback;

import holder.SettingItemHolder;

import ui.moneybook.BookCoverSelectFragment;
import ui.moneybook.BookTypeSelectFragment;
import ui.moneybook.MoneyBookAddMenuFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建账本
 */
public class AddBookActivity extends BaseActivity {

    /**
     * Large cover preview at the top, reloaded whenever a cover is applied.
     */
    private ImageView coverView;
    private SettingItemHolder coverItem;
    private SettingItemHolder templateItem;
    private SettingItemHolder categoryItem;
    private SettingItemHolder nameItem;
    private SettingItemHolder startTimeItem;

    /**
     * Both pickers are built on first use and reused afterwards.
     */
    private BookCoverSelectFragment coverDialog;
    private BookTypeSelectFragment templateDialog;

    /**
     * Replaced in initListener by the intent's book or a fresh one; its image stays empty until a
     * cover is chosen or checkAndSave fills in the default.
     */
    private MoneyBook book = new MoneyBook();
    private MoneyBookType bookType = null;
    /**
     * Types produced by the chosen template; both stay null until a template is picked, which
     * checkAndSave relies on to demand a choice.
     */
    private List<MoneyType> categoryTypes = null;
    private List<MoneyType> templateTypes = null;
    /**
     * True when launched with an existing book; it turns off the template and category rows and
     * makes a save set the update time instead of the creation time.
     */
    private boolean isEdit = false;

    private DateTimePicker datePicker = DateTimePicker.getInstance();

    /**
     * Passing null opens the screen in create mode, because then no MoneyBook extra is put.
     */
    public static void launchWithBook(Context context, MoneyBook book) {
        Intent intent = new Intent(context, AddBookActivity.class);
        if (book != null) {
            intent.putExtra("MoneyBook", book);
        }
        context.startActivity(intent);
    }

    public void showCoverDialog(FragmentManager fragmentManager) {
        if (coverDialog == null) {
            coverDialog = BookCoverSelectFragment.newInstance();
            coverDialog.setCallBack(new ResultCallBack() {
                @Override
                public void onResultCallBack(int type, Object data) {
                    // The dialog is dismissed on every result, but the cover is applied only when
                    // an item came back.
                    if (coverDialog != null) {
                        coverDialog.dismiss();
                    }
                    if (data != null) {
                        applyCover((BookCoverItem) data);
                    }
                }
            });
        }
        // isAdded keeps a second tap from showing the same fragment instance while it is already
        // on screen.
        if (!coverDialog.isAdded()) {
            coverDialog.show(fragmentManager, MoneyBookAddMenuFragment.class.getSimpleName());
        }
    }

    public void showTemplateDialog(FragmentManager fragmentManager) {
        if (templateDialog == null) {
            templateDialog = BookTypeSelectFragment.newInstance();
            templateDialog.setCallBack(new ResultCallBack() {
                @Override
                public void onResultCallBack(int type, Object data) {
                    if (data != null) {
                        // Picking a template shows category management, replaces the cover and
                        // rebuilds the temporary book's types. typeId is used as an index into
                        // bookTypeCovers, so it must fall within that list.
                        bookType = (MoneyBookType) data;
                        templateItem.valueView.setText(bookType.name);
                        categoryItem.arrowView.setVisibility(View.VISIBLE);

                        //选了类型后，顺便也把封面给读取过来
                        applyCover(new BookCoverItem(MoneyBookDefaults.bookTypeCovers.get((int) bookType.typeId), false, false));

                        // Runs after the cover change so the stored types match the newly chosen
                        // template; picking another template rebuilds them.
                        insertBookTypes();

                    }
                    // Dismissed even when no template came back.
                    templateDialog.dismiss();
                }
            });
        }
        if (!templateDialog.isAdded()) {
            templateDialog.show(fragmentManager, MoneyBookAddMenuFragment.class.getSimpleName());
        }
    }

    /**
     * 按所选模板创建临时账本及其分类
     */
    private void insertBookTypes() {
        // Runs deleteSelectedBook first so each rebuild starts over instead of adding to the rows
        // of a previously chosen template.
        MoneyBookDefaults.deleteSelectedBook();

        // Both lists come from the template's typeId; the first argument, 0 or 1, picks which list
        // is produced.
        categoryTypes = MoneyBookDefaults.getMoneyTypes(0, (int) bookType.typeId);
        templateTypes = MoneyBookDefaults.getMoneyTypes(1, (int) bookType.typeId);

        // A bare book row with the working id, so the types below have a book to belong to and
        // category management can open it.
        MoneyBook moneyBook = new MoneyBook();
        moneyBook.id = MoneyBookDefaults.selectedBookId;
        MoneyBookDBUtils.getInstants().addOrReplace(moneyBook);

        if (categoryTypes != null) {
            for (MoneyType item : categoryTypes) {
                item.setBookId(moneyBook.id);
            }
        }

        if (templateTypes != null) {
            for (MoneyType item : templateTypes) {
                item.setBookId(moneyBook.id);
            }

        }

        // Needs at least one category: the first is inserted alone because its generated id
        // becomes the parent of the meal types below. With five categories, one insert returns
        // that id and the other four go in one transaction.
        long firstId = MoneyTypeDBUtils.getInstants().insertOrReplace(categoryTypes.get(0));
        MoneyTypeDBUtils.getInstants().insertOrReplaceInTx(categoryTypes.subList(1, categoryTypes.size()));
        MoneyTypeDBUtils.getInstants().insertOrReplaceInTx(templateTypes);

        // Meal types are stored as children of the first category through fatherTypeId.
        List<MoneyType> detailCategoryTypes = MoneyBookDefaults.getMealTypes((int) bookType.typeId);
        for (MoneyType item : detailCategoryTypes) {
            item.setBookId(moneyBook.id);
            item.setFatherTypeId(firstId);
        }
        MoneyTypeDBUtils.getInstants().insertOrReplaceInTx(detailCategoryTypes);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addbook;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("添加账本");
        coverView = findViewById(R.id.bg);
        initItemViews();
        findViewById(R.id.tvSave).setOnClickListener(clickListener);

        // Resets the working state each time the view is built, so a fresh screen never reuses
        // types from an earlier visit.
        categoryTypes = null;
        templateTypes = null;
        MoneyBookDefaults.deleteSelectedBook();
    }

    private void initItemViews() {
        /**************************封面修改**********************************/
        coverItem = new SettingItemHolder(findViewById(R.id.item_cover), clickListener);
        coverItem.titleView.setText("封面图");
        coverItem.summaryView.setText("封面会作为首页背景图显示");
        coverItem.valueView.setHint("");

        /**************************模板修改**********************************/
        templateItem = new SettingItemHolder(findViewById(R.id.item_templete), clickListener);
        templateItem.titleView.setText("模板");
        templateItem.summaryView.setText("不同模版对应不同的账单分类");

        /**************************分类管理**********************************/
        categoryItem = new SettingItemHolder(findViewById(R.id.item_category), clickListener);
        categoryItem.titleView.setText("分类管理");
        categoryItem.summaryView.setVisibility(View.GONE);
        coverItem.valueView.setHint("");
        categoryItem.arrowView.setVisibility(View.GONE);
        /**************************账本名称**********************************/
        nameItem = new SettingItemHolder(findViewById(R.id.item_bookname), clickListener);
        nameItem.titleView.setText("账本名称");
        nameItem.summaryView.setVisibility(View.GONE);
        nameItem.inputView.setHint("请输入名称");
        nameItem.inputView.setVisibility(View.VISIBLE);
        nameItem.valueView.setVisibility(View.GONE);

        /**************************起始日修改**********************************/
        startTimeItem = new SettingItemHolder(findViewById(R.id.item_starttime), clickListener);
        startTimeItem.titleView.setText("账单起始日");
        startTimeItem.summaryView.setText("首页账单的起始日期，包括统计(年、月)、预算也会随之调整");
        startTimeItem.valueView.setText("每月1日");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The intent extra decides the mode; a missing extra means create mode with an empty book.
        book = (MoneyBook) getIntent().getSerializableExtra("MoneyBook");
        isEdit = (book != null);
        if (!isEdit) {
            book = new MoneyBook();
        }
        //账单起始日，不传或传入0均为一号
        if (book.getStartDay() <= 0) {
            book.setStartDay(1);
        }

        if (isEdit) {
            setTitleText("编辑账本");
            // In edit mode the template cannot change: its arrow is hidden and the row loses its
            // click listener.
            ImageLoader.load(getBaseContext(), book.getImage(), (ImageView) findViewById(R.id.bg));
            templateItem.arrowView.setVisibility(View.GONE);
            findViewById(R.id.item_templete).setOnClickListener(null);
            categoryItem.arrowView.setVisibility(View.GONE);
            nameItem.inputView.setText(book.getName());
            startTimeItem.valueView.setText("每月" + book.getStartDay() + "日");
        } else {
            // Only the preview shows the default cover here; book.image stays empty until
            // checkAndSave sets the same name.
            ImageLoader.load(getBaseContext(), "book_bg_5", coverView);
        }
    }

    /**
     * Records the cover on the book and shows it; a local path is kept as is until checkAndSave
     * uploads it.
     */
    private void applyCover(BookCoverItem data) {
        LogUtils.logDebug("select cover", "data.imageUrl = " + data.imageUrl);
        book.setImage(data.imageUrl);
        ImageLoader.load(getBaseContext(), data.imageUrl, coverView);
    }

    private void checkAndSave() {
        LogUtils.logInfo(className, "start save");
        // Checks run in order and stop at the first failure with a toast: name, then in create
        // mode the template, then the template's types.
        if (TextUtils.isEmpty(nameItem.inputView.getText().toString())) {
            ToastUtils.showToast("请输入账本名称");
            return;
        }

        if (!isEdit && bookType == null) {
            ToastUtils.showToast("请选择账本类型");
            return;
        }

        if (!isEdit && categoryTypes == null && templateTypes == null) {
            ToastUtils.showToast("请确认账本分类");
            return;
        }
        // Three cover cases: empty gets the default name and saves at once; a local file not
        // starting with http is uploaded and the returned URL stored before saving; anything else,
        // such as a remote URL or a built-in name, is saved unchanged.
        if (TextUtils.isEmpty(book.getImage())) {
            book.setImage("book_bg_5");
            persistBook();
        } else if (!book.getImage().startsWith("http") && FileUtils.isLocalFile(book.getImage())) {
            LoadingDialogManager.getInstance().showDialog(activity, null, "upCoverTag");
            // Saving waits for the upload; on failure only a toast appears and nothing is written,
            // so the screen stays open for another save attempt.
            CoverUploader.getInstance().upload(UserLoginManager.mLoginUserInfo.userId, book.getImage(), new UploadCallback() {
                @Override
                public void onSuccess(String suffix, String url) {
                    // persistBook, which finishes the screen, runs before the loading dialog with
                    // the same tag is dismissed.
                    book.setImage(url);
                    persistBook();
                    LoadingDialogManager.getInstance().dismissDialog("upCoverTag");
                }

                @Override
                public void onFailure() {
                    LoadingDialogManager.getInstance().dismissDialog("upCoverTag");
                    ToastUtils.getInstance().showToast(getBaseContext(), "图片上传失败");
                }
            });
        } else {
            persistBook();
        }
    }


    private void persistBook() {
        // Repeats the start-day rule from initListener so the stored value is at least 1.
        if (book.getStartDay() <= 0) {
            book.setStartDay(1);
        }
        book.setName(nameItem.inputView.getText().toString());
        if (isEdit) {
            book.setUpdateTime(DateUtils.currentTimeMillis());
        } else {
            book.setCreateTime(DateUtils.currentTimeMillis());
        }
        // addOrReplace returns the row id, which is written back so a new book carries its id into
        // the type transfer below.
        long bookId = MoneyBookDBUtils.getInstants().addOrReplace(book);
        book.setId(bookId);
        // Moves every type saved under the working id, including edits made in category
        // management, onto the real book in one transaction.
        List<MoneyType> moneyTypes = MoneyTypeDBUtils.getInstants().getMoneyTypesByBookId(MoneyBookDefaults.selectedBookId);
        for (MoneyType item : moneyTypes) {
            item.setBookId(book.getId());
        }
        MoneyTypeDBUtils.getInstants().insertOrReplaceInTx(moneyTypes);
        MoneyBookDefaults.deleteSelectedBook();
        // When the saved book has the same id as the one getSelectedBook returns,
        // clearSelectedBook is called.
        if(book.getId()==MoneyBookDefaults.getSelectedBook().getId()) {
            MoneyBookDefaults.clearSelectedBook();
        }
        // BookListActivity posts true after picking a book and false after saving or copying; its
        // subscriber reloads the list either way.
        EventBus.getDefault().post(new EventMoneyBook(false));
        finish();
    }

    /**
     * One listener serves every row and the save button, dispatched by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_cover:
                    showCoverDialog(getSupportFragmentManager());
                    break;
                case R.id.item_templete:
                    showTemplateDialog(getSupportFragmentManager());
                    break;
                case R.id.item_category:
                    // Category management always opens on the working id, so it edits the
                    // template's types before the real book exists.
                    MoneyTypesManagerActivity.start(activity,0,MoneyBookDefaults.selectedBookId);
                    break;
                case R.id.item_starttime:
                    showStartDayPicker();
                    break;
                case R.id.tvSave:
                    checkAndSave();
                    break;
                default:
                    break;
            }
        }
    };

    private void showStartDayPicker() {
        int currentDay = book.getStartDay();
        //只显示日
        datePicker.setTitle("选择日期");
        // Only the day column is shown, limited to 28 entries, with the book's current start day
        // as the first selection.
        datePicker.setVisibleFields(false, false, true, false, false);
        datePicker.setDayCount(28);

        //设置监听器，响应结果
        datePicker.setOnDateTimeSelectedListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                // The listener is replaced on each call; a chosen day updates both the book and
                // the row text, so 15 shows as 每月15日.
                book.setStartDay(day);
                startTimeItem.valueView.setText("每月" + day + "日");
            }
        });

        //显示
        datePicker.show(activity, getSupportFragmentManager(), 0, 0, currentDay, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the deleteSelectedBook cleanup when the screen closes, whether or not a save
        // happened.
        MoneyBookDefaults.deleteSelectedBook();
    }
}
