/*
 * Shows one diary note as a scrolling list and lets the user close it, edit it or share it as an
 * image. The note id arrives as the "noteId" extra set by start; initListener uses it to load the
 * note and its items into the shared items list, which holds a String header (the creation date),
 * DiaryNoteItem rows, and an Integer footer only while a share is in progress. The adapter picks a
 * binder for each entry by its Java class, and for DiaryNoteItem also by its type field. Sharing
 * adds the footer, captures the RecyclerView, then removes the footer again.
 */
package com.android.yzd.habit.ui.diarynote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.diary.NoteStyle;
import com.android.yzd.habit.greendao.utils.DiaryNoteDbUtils;
import com.android.yzd.habit.ui.setting.provider.diary.NoteEditImageProvider;
import com.android.yzd.habit.ui.setting.provider.diary.NoteFooterProvider;
import com.android.yzd.habit.ui.setting.provider.diary.NoteHeaderProvider;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yzd.habit.valsavan.R;

import java.util.List;

import app.util.UiThreadUtils;

import app.diary.edit.NoteEditAdapter;

import capture.CaptureOptions;
import capture.ViewCapture;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NoteDetailActivity extends BaseBottomInActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Items items;
    private MultiTypeAdapter adapter;
    private ImageView closeButton;
    private ImageView editButton;
    private ImageView shareButton;
    /**
     * Read from the intent in initListener, with -1 if the extra is missing, and passed on
     * unchanged when the edit button opens the editor.
     */
    private long noteId;
    /**
     * The key "noteId" must match the one read in initListener.
     */
    public static void start(Context context, long noteId) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("noteId", noteId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The home item is consumed without closing the screen; any other item returns false so it is
     * handled elsewhere.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
        }
        return false;
    }

    /**
     * Creates items and adapter, which initListener later fills and refreshes; the close, edit and
     * share buttons are wired here too.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarVisible(false);
        recyclerView = findViewById(R.id.rv_note_detail);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        items = new Items();
        adapter = new MultiTypeAdapter();
        // Entries are bound by class: a String gets the header binder, an Integer the footer
        // binder used only during sharing.
        adapter.register(String.class, new NoteHeaderProvider(this));
        adapter.register(Integer.class, new NoteFooterProvider(this));
        // One class with two binders; the class linker below chooses between them for each item.
        adapter.register(DiaryNoteItem.class).to(new NoteEditAdapter(NoteDetailActivity.this ,false), new NoteEditImageProvider(NoteDetailActivity.this))
                .withClassLinker(new ClassLinker<DiaryNoteItem>() {
                    @Override
                    public Class<? extends ItemViewBinder<DiaryNoteItem, ?>> index(int position, DiaryNoteItem item) {
                        // Type 1 is drawn as an image row; 0 and any other value fall back to the
                        // text binder, so an unknown type still renders.
                        switch (item.type) {
                            case 1:
                                return NoteEditImageProvider.class;
                            case 0:
                            default:
                                return NoteEditAdapter.class;
                        }
                    }
                });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        closeButton = findViewById(R.id.iv_close);
        shareButton = findViewById(R.id.iv_share);
        editButton = findViewById(R.id.iv_edit);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the editor for the same id with no transition and closes this screen, so going
        // back from the editor skips this detail view.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNoteActivity.startEdit(NoteDetailActivity.this, noteId);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Append the footer so it is included in the captured image
                Integer footer = 1;
                // Kept disabled until the capture callback runs, so a second tap cannot append a
                // second footer.
                shareButton.setEnabled(false);
                items.add(footer);
                adapter.notifyDataSetChanged();
                // The 300 ms delay gives the RecyclerView time to lay out the new footer before
                // the capture reads its content.
                UiThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewCapture.capture(recyclerView)
                                .options()
                                .setCallback(new CaptureOptions.Callback() {
                                    @Override
                                    public void onResult(boolean success, String absolutePath, Uri uri) {
                                        // On failure no chooser is shown, but the cleanup below
                                        // still runs.
                                        if(success) {
                                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                            shareIntent.setType("image/jpeg");
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                            startActivity(Intent.createChooser(shareIntent, "分享到..."));
                                        }
                                        // This removes the last entry, which is the footer
                                        // added above. It runs whether or not the capture succeeds.
                                        items.remove(items.size() - 1);
                                        adapter.notifyDataSetChanged();
                                        shareButton.setEnabled(true);
                                    }
                                }).execute();
                    }
                }, 300);
            }
        });
    }

    @Override
    protected void initListener() {
        // With -1, both lookups below get an id for which they may find nothing; the null checks
        // then leave the list empty.
        noteId =  getIntent().getLongExtra("noteId", -1);
        List<DiaryNoteItem> noteItems = DiaryNoteDbUtils.getInstants().getNoteItems(noteId);
        DiaryNote note = DiaryNoteDbUtils.getInstants().findNoteById(noteId);
        items.clear();
        // The header is added only when the note itself exists; items can still be shown without
        // it.
        if(note != null) {
            items.add(note.getCreateDate());
        }
        if(noteItems != null) {
            for (DiaryNoteItem noteItem : noteItems) {
                // A blank styles string leaves noteStyle as it was; otherwise the JSON is parsed
                // into a NoteStyle.
                if(!TextUtils.isEmpty(noteItem.styles)) {
                    try {
                        NoteStyle noteStyle = JSON.parseObject(noteItem.styles, NoteStyle.class);
                        noteItem.noteStyle = noteStyle;
                    } catch (Exception e) {
                        // A parse failure is only logged, and the item is still added below
                        // without a parsed style.
                        e.printStackTrace();
                    }
                }
                items.add(noteItem);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

}
