/*
 * Lists diary notes a page at a time, grouped under date headers, and lets the user open, delete
 * or add notes. The items list holds String date headers and DiaryNote rows; loadNotes appends one
 * page from the database, and the refresh layout's load-more callback calls it for each further
 * page. A note-change event resets paging and reloads from page 1. On first run initListener seeds
 * the database from a bundled JSON asset before the first load. Scrolling slides the add button in
 * or out through a scroll listener.
 */
package com.android.yzd.habit.ui.diarynote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.NoteJson;
import com.android.yzd.habit.event.EventNoteChange;
import com.android.yzd.habit.greendao.utils.DiaryNoteDbUtils;
import com.android.yzd.habit.ui.setting.provider.diary.DiaryNoteProvider;
import com.android.yzd.habit.ui.setting.provider.diary.NoteItemHeaderProvider;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.library.widget.stateview.StateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.yalantis.ucrop.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;

import app.util.SharedPrefUtils;

import app.util2.AssetReader;
import app.util2.DateFormatUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import listener.ScrollListener;

public class NoteListActivity extends BaseBottomInActivity {
    private FloatingActionButton addButton;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private Items items;
    /**
     * Grouping key of the last header added; a new header is inserted only when a note's key
     * differs from it.
     */
    private String lastGroupDate = "";
    private MultiTypeAdapter adapter;
    private ScrollListener scrollListener;
    private Disposable pendingTask;

    /**
     * Next page to request; loadNotes increments it after every load, and both the change event
     * and first use start it at 1.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Resolves colorPrimary from the current theme with references followed, so the returned data
     * is the colour itself; it tints the load-more footer.
     */
    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Moves the button down by its height plus its bottom margin, which puts its top at the
     * parent's bottom edge; the scroll listener's onShow calls this.
     */
    private void showAddButton() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) addButton.getLayoutParams();
        int bottoMargin = layoutParams.bottomMargin;
        com.nineoldandroids.view.ViewPropertyAnimator.animate(addButton)
                .translationY(addButton.getHeight() + bottoMargin)
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
    }

    /**
     * Appends one page of notes after the entries already loaded, or replaces them when page is 1,
     * then shows either the list or the empty layout.
     */
    private void loadNotes() {
        ArrayList<DiaryNote> notes = DiaryNoteDbUtils.getInstants().getNotes(page, pageSize);
        // A page shorter than pageSize, for example 7 of 20, is treated as the last one and
        // reported to the refresh layout; a full page lets it load on again.
        if(notes.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The first page starts over, clearing the key too, so the first note always gets a
        // header.
        if(page == 1) {
            lastGroupDate = "";
            items.clear();
        }
        // Notes whose grouping keys run A, A, B yield header A, note, note, header B, note; the
        // key is compared only with the previous one, so a key that comes back later gets a second
        // header.
        for (DiaryNote note : notes) {
            // Insert a date header whenever the date group changes
            if(!DateFormatUtil.formatDatePart(note.createDate, 5).equals(lastGroupDate)) {
                items.add(note.createDate);
                lastGroupDate = DateFormatUtil.formatDatePart(note.createDate, 5);
            }
            items.add(note);
        }
        adapter.notifyDataSetChanged();
        // Advanced even when the page was empty or short.
        page ++;
        // An empty list swaps in the empty-note layout, whose retry click opens the add screen
        // instead of reloading.
        if(items.size() == 0) {
            stateView.setRetryResource(com.yzd.habit.valsavan.R.layout.empty_note_list);
            stateView.showRetry();
            stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                @Override
                public void onRetryClick() {
                    AddNoteActivity.start(NoteListActivity.this);
                    overridePendingTransition(0, 0);
                }
            });
        } else {
            stateView.showContent();
        }
    }

    /**
     * Returns the button to translation 0, its laid-out position; called from the scroll
     * listener's onHide.
     */
    private void hideAddButton() {
        com.nineoldandroids.view.ViewPropertyAnimator.animate(addButton)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, NoteListActivity.class));
    }

    /**
     * Any note change restarts at page 1, so the whole list is rebuilt from the first page rather
     * than patched.
     */
    @Subscribe
    public void onEvent(EventNoteChange event) {
        page = 1;
        loadNotes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes the pending task only when it exists and is still active.
        if(pendingTask != null && !pendingTask.isDisposed()) {
            pendingTask.dispose();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(getResources().getString(com.yzd.habit.valsavan.R.string.title_diary_string));
        refreshLayout = findViewById(com.yzd.habit.valsavan.R.id.refreshLayout);
        recyclerView = findViewById(com.yzd.habit.valsavan.R.id.rv_note);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        items = new Items();
        adapter = new MultiTypeAdapter();
        DiaryNoteProvider noteProvider = new DiaryNoteProvider(this);
        // Long press asks for confirmation, then deletes the note from the database and removes
        // its row at the given position; headers are left as they are.
        noteProvider.setListener(new DiaryNoteProvider.NoteActionListener() {
            @Override
            public void onItemLongClick(int position, DiaryNote note) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteListActivity.this);
                builder.setTitle("提示");
                builder.setMessage(com.yzd.habit.valsavan.R.string.dialog_diary_delete_content);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(com.yzd.habit.valsavan.R.string.dialog_positive_string), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DiaryNoteDbUtils.getInstants().deleteNote(note.id);
                        items.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton(getString(com.yzd.habit.valsavan.R.string.dialog_negative_string), null);
                builder.create().show();
            }

            @Override
            public void onItemClick(int position, DiaryNote note) {
                // Opens the detail screen by id; the detail screen reads the note itself.
                NoteDetailActivity.start(NoteListActivity.this, note.id);
            }
        });
        // Date headers are plain Strings (the note's createDate), so the adapter tells them from
        // notes by class.
        adapter.register(String.class, new NoteItemHeaderProvider(this));
        adapter.register(DiaryNote.class, noteProvider);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Pull-to-refresh is off; new pages come only from load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setAnimatingColor(getPrimaryColor(this)));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads the page at once, then asks the layout to end its loading state after 1000
                // ms.
                loadNotes();
                refreshlayout.finishLoadMore(1000);
            }
        });
        refreshLayout.setFooterHeight(36);
        addButton = findViewById(com.yzd.habit.valsavan.R.id.fab_add);
        // Opens the add screen with no transition; the list is refreshed when a note-change event
        // arrives.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNoteActivity.start(NoteListActivity.this);
                overridePendingTransition(0, 0);
            }
        });
        scrollListener = new ScrollListener() {
            @Override
            public void onShow() {
                showAddButton();
            }

            @Override
            public void onHide() {
                hideAddButton();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void initListener() {
        // On first launch, seed the database with the sample notes from assets
        Boolean result = SharedPrefUtils.get(this, "NEED_CREATE_OPERATE", true);
        // The flag defaults to true, so seeding runs only until the finally block below stores
        // false.
        if(result != null && result) {
            try {
                String content = AssetReader.readAsset(this, "note.json");
                NoteJson operateData = JSON.parseObject(content, NoteJson.class);
                if(operateData != null && operateData.noteList != null &&
                        operateData.noteList.size() > 0) {
                    // Each seeded note gets the current time as both creation and update time and
                    // keeps the id returned by its insert.
                    for (DiaryNote note : operateData.noteList) {
                        note.createDate = DateFormatUtil.formatDateTime(new Date());
                        note.updateDate = DateFormatUtil.formatDateTime(new Date());
                        long noteId = DiaryNoteDbUtils.getInstants().insertNote(note);
                        // Every item in noteItemList is inserted again for each seeded note, each
                        // time with that note's id set on it.
                        for (DiaryNoteItem item : operateData.noteItemList) {
                            item.noteId = noteId;
                            SystemClock.sleep(1);
                            DiaryNoteDbUtils.getInstants().insertNoteItem(item);
                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                // Stored even when reading or parsing the asset fails, so seeding is tried only
                // once and a failure just leaves the database unseeded.
                SharedPrefUtils.put(this, "NEED_CREATE_OPERATE", false);
            }
            // Loads the first page after any seeding, so the seeded notes appear on the first
            // screen.
            loadNotes();
        } else {
            loadNotes();
        }

    }

    @Override
    protected int getLayoutResId() {
        return com.yzd.habit.valsavan.R.layout.activity_note_list;
    }

}
