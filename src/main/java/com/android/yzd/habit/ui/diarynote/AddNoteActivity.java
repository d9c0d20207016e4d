/*
 * An Android activity for writing or editing a diary note as a vertical list of blocks: text
 * paragraphs (type 0) and images (type 1), held in one Items list that ends with a NoteEmpty entry
 * and is drawn by a MultiTypeAdapter. Callbacks from the text and image binders change the list
 * and keep currentItem and currentPosition on the focused block, which the toolbar buttons and the
 * style fragment then restyle through NoteFormatter. On save, prepareNote takes the first text and
 * the first image as the note's summary. saveNoteWithImages then uploads local image paths and
 * swaps in the returned URLs. saveNote finally writes the note and rewrites its block rows before
 * posting a change event and finishing.
 */
package com.android.yzd.habit.ui.diarynote;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.diary.NoteEmpty;
import com.android.yzd.habit.bean.diary.NoteStyle;
import com.android.yzd.habit.event.EventNoteChange;
import com.android.yzd.habit.greendao.utils.DiaryNoteDbUtils;
import com.android.yzd.habit.ui.setting.provider.diary.NoteEditImageProvider;
import com.android.yzd.habit.ui.setting.provider.diary.NoteEmptyItemProvider;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.util.LoadingDialogManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yzd.habit.valsavan.R;

import app.diary.edit.NoteEditAdapter;
import app.dialog.DialogParams;
import app.dialog.info.AbstractPermissionCallback;
import app.dialog.info.PermissionDialogs;
import app.dialog.info.PermissionHelper;
import app.dialog.info.PermissionInfos;
import app.inputpopup.KeyboardListener;
import app.inputpopup.SoftInputPopup;
import app.ui.TextStyleFragment;
import app.util.GlideImageEngine;
import app.util.KeyboardUtils;
import app.util.LogUtils;
import app.util.SoftInputUtils;
import app.util.ToastUtils;
import app.util.UiThreadUtils;
import app.util2.DateFormatUtil;
import app.util2.NoteFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import upload.CoverUploader;
import upload.UploadCallback;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AddNoteActivity extends BaseActivity implements KeyboardListener {


    /**
     * Intent extra key for the id of the note to edit. Both initView and initListener read it with
     * a default of -1, and -1 means a new note.
     */
    private static final String KEY_NOTE_ID="noteId";

    /**
     * Backing list shared with the adapter: DiaryNoteItem blocks followed by one NoteEmpty entry.
     * The callbacks index it directly by adapter position, so it must stay in step with what the
     * adapter shows.
     */
    private Items items;

    /**
     * Block that styling, image insertion and focus moves act on. It is used without null checks,
     * so initListener must set it before any callback or click can run.
     */
    private DiaryNoteItem currentItem;
    /**
     * Index of currentItem in items, kept up to date by hand after every insert or remove. It is
     * the row refreshed after a style change and the anchor that addImageItem inserts after.
     */
    private int currentPosition;
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;

    private ImageView boldView;
    private ImageView italicView;
    private ImageView underlineView;
    private ImageView justifyLeftView;
    private ImageView justifyRightView;
    private ImageView justifyCenterView;
    private ImageView indentView;
    private ImageView outdentView;
    private ImageView txtColorView;
    private ImageView insertImageView;
    /**
     * Panel below the toolbar that hosts the style fragment. VISIBLE means the panel is open,
     * INVISIBLE means it only reserves the keyboard's height while the keyboard shows, and GONE
     * means it takes no space.
     */
    FrameLayout actionLayout;
    private SoftInputPopup keyboardWatcher;


    /**
     * Set from the keyboard height callback; back handling and the color button use it to decide
     * whether to hide the keyboard first.
     */
    private boolean keyboardShowing;

    private TextStyleFragment styleFragment;
    private LinearLayoutManager layoutManager;

    private long noteId;//编辑的日记id
    /**
     * True when launched with a note id. It makes prepareNote start from the stored note and makes
     * saveNote update that note and replace its blocks instead of inserting a new one.
     */
    private boolean editMode = false;

    /**
     * Disposed in onDestroy unless it was already disposed.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Builds the list, the adapter with its three binders, the toolbar buttons, the style fragment
     * and the keyboard watcher. It leaves items empty; initListener fills it and depends on items
     * and adapter created here, so this must run first.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarVisible(false);

        recyclerView = findViewById(R.id.rv_add_note);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        items = new Items();
        adapter = new MultiTypeAdapter();

        NoteEditAdapter noteEditAdapter = new NoteEditAdapter(this, true);
        noteEditAdapter.setNoteListener(new NoteEditAdapter.NoteEditListener() {
            // Copies the edited text and cursor into the model so that a later full rebind
            // restores both. The cast assumes the position belongs to a DiaryNoteItem.
            @Override
            public void onTextChanged2(int position, String text, int cursorPosition) {
                LogUtils.logError("onTextChange", "position:" + position + ",content:" + text);
                DiaryNoteItem noteItem = (DiaryNoteItem) items.get(position);
                noteItem.content = text;
                noteItem.isFocurs = true;
                noteItem.focursPosition = cursorPosition;
            }

            // Splits a paragraph at the cursor: text before the cursor stays in this block and
            // text after it goes into a new text block inserted at position+1, which becomes
            // current. Example: before "ab\n" and after "cd" give block "ab" followed by a new
            // block "cd".
            @Override
            public void onEnterPressed(int position, String beforeContent, String afterContent) {
                LogUtils.logError("onKeyEnter:", beforeContent + "," + afterContent);
                DiaryNoteItem noteItem = (DiaryNoteItem) items.get(position);
                // The Enter newline can arrive at the end of beforeContent. Because the string
                // ends with "\n", lastIndexOf finds that last character, so exactly one newline is
                // removed.
                if (beforeContent.endsWith("\n")) {
                    noteItem.content = beforeContent.substring(0, beforeContent.lastIndexOf("\n"));
                } else {
                    noteItem.content = beforeContent;
                }
                noteItem.isFocurs = false;
                DiaryNoteItem newItem = createItem(0);
                newItem.content = afterContent;
                items.add(position + 1, newItem);

                // A full refresh is used because every row after the insertion shifts down by one.
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(position + 1);

                currentItem = newItem;
                currentItem.isFocurs = true;
                currentPosition = position + 1;
            }

            // On backspace at the start of a block, appends its text to the block above and puts
            // the cursor at the join. Example: above "ab", this "cd" gives above "abcd" with the
            // cursor at 2, and this block is removed. Nothing happens at position 0, for an
            // out-of-range position, when currentPosition is already position-1, or when the block
            // above is an image.
            @Override
            public void onBackspaceAtStart(int position) {
                LogUtils.logError("onKeyDelete", "position:" + position);
                //删除位置
                if (position > 0 && items.size() > position) {
                    if (currentPosition != position - 1) {
                        DiaryNoteItem topNoteItem = (DiaryNoteItem) items.get(position - 1);
                        DiaryNoteItem noteItem = (DiaryNoteItem) items.get(position);
                        if (topNoteItem.type == 0) {
                            topNoteItem.isFocurs = true;
                            // An empty block above puts the cursor at 0. Otherwise the cursor goes
                            // to the old end of that text, which is exactly where the appended
                            // text starts.
                            if (TextUtils.isEmpty(topNoteItem.content)) {
                                topNoteItem.focursPosition = 0;
                            } else {
                                topNoteItem.focursPosition = topNoteItem.content.length();
                            }
                            topNoteItem.content = topNoteItem.content + noteItem.content;
                            items.remove(position);

                            adapter.notifyDataSetChanged();
                            currentItem = topNoteItem;
                            currentItem.isFocurs = true;
                            currentPosition = position - 1;
                        }
                    }
                }
            }

            // Moves the focus flag from the old current block to the tapped one. It then syncs the
            // style fragment and the toolbar tints to that block's style so they show its
            // formatting.
            @Override
            public void onFocusGained(int position) {
                LogUtils.logError("onEdit:", "position:" + position);
                currentItem.isFocurs = false;
                currentItem = (DiaryNoteItem) items.get(position);
                currentItem.isFocurs = true;
                currentPosition = position;

                if (styleFragment != null) {
                    styleFragment.setNoteStyle(currentItem.noteStyle);
                }
                updateStyleButtons(currentItem.noteStyle);
            }
        });



        NoteEditImageProvider imageProvider = new NoteEditImageProvider(this);
        imageProvider.setListener(new NoteEditImageProvider.ImageActionListener() {
            // Selecting an image makes it the current block. Both the old and the new rows are
            // redrawn so their focus flags show, and a later image insert goes after this image.
            @Override
            public void onImageClick(int position) {
                DiaryNoteItem noteItem = (DiaryNoteItem) items.get(position);
                noteItem.isFocurs = true;
                currentItem.isFocurs = false;
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(currentPosition);

                currentItem = noteItem;
                currentItem.isFocurs = true;
                currentPosition = position;
            }

            // Removes an image block. The entry that slides into the freed index becomes current
            // and focused. The scroll happens only if such an entry exists.
            @Override
            public void onDeleteClick(int position) {
                items.remove(position);

                if(items.size()>position){
                    currentItem = (DiaryNoteItem) items.get(position);
                    currentItem.isFocurs = true;
                    currentPosition = position;
                }
                adapter.notifyDataSetChanged();
                if (items.size() > position) {
                    recyclerView.scrollToPosition(position);
                }
            }
        });

        NoteEmptyItemProvider emptyItemProvider = new NoteEmptyItemProvider(this);
        emptyItemProvider.setListener(new NoteEmptyItemProvider.EmptyClickListener() {
            // A tap on the blank area below the blocks focuses the entry just before the trailing
            // NoteEmpty and opens the keyboard. Example: [text, image, NoteEmpty] has size 3, so
            // index 1 (the image) becomes current. It needs at least two entries.
            @Override
            public void onEmptyClick() {
                if(items.size()>=2){
                    currentItem.isFocurs = false;
                    currentItem = (DiaryNoteItem) items.get(items.size()-2);
                    currentItem.isFocurs = true;
                    currentPosition = items.size()-2;
                    adapter.notifyItemChanged(currentPosition);
                    SoftInputUtils.showKeyboard(AddNoteActivity.this,recyclerView);
                }
            }
        });

        // The trailing NoteEmpty entry is drawn by the empty-area provider, whose click is handled
        // above.
        adapter.register(NoteEmpty.class, emptyItemProvider);


        // Each DiaryNoteItem is routed by type: 1 goes to the image binder, and every other value
        // goes to the text editor binder.
        adapter.register(DiaryNoteItem.class)
                .to(noteEditAdapter, imageProvider)
                .withClassLinker(new me.drakeet.multitype.ClassLinker<DiaryNoteItem>() {
                    @Override
                    public Class<? extends me.drakeet.multitype.ItemViewBinder<DiaryNoteItem, ?>> index(int position, DiaryNoteItem data) {
                        if (data.type != 1) {
                            return NoteEditAdapter.class;
                        } else {
                            return NoteEditImageProvider.class;
                        }
                    }
                });

        // The adapter holds this same Items instance, so later changes to items show up after the
        // matching notify calls.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        boldView = findViewById(R.id.iv_action_bold);
        italicView = findViewById(R.id.iv_action_italic);
        underlineView = findViewById(R.id.iv_action_underline);
        justifyLeftView = findViewById(R.id.iv_action_justify_left);
        justifyRightView = findViewById(R.id.iv_action_justify_right);
        justifyCenterView = findViewById(R.id.iv_action_justify_center);
        indentView = findViewById(R.id.iv_action_indent);
        outdentView = findViewById(R.id.iv_action_outdent);
        txtColorView = findViewById(R.id.iv_action_txt_color);
        insertImageView = findViewById(R.id.iv_action_insert_image);


        // All toolbar buttons are routed to this activity's onClick.
        txtColorView.setOnClickListener(this);
        insertImageView.setOnClickListener(this);
        boldView.setOnClickListener(this);
        italicView.setOnClickListener(this);
        underlineView.setOnClickListener(this);
        justifyLeftView.setOnClickListener(this);
        justifyRightView.setOnClickListener(this);
        justifyCenterView.setOnClickListener(this);
        indentView.setOnClickListener(this);
        outdentView.setOnClickListener(this);

        actionLayout = findViewById(R.id.fl_action);
        styleFragment = new TextStyleFragment();
        // Style fragment index codes: 0 and 1 change the size by +1 and -1. 2, 3 and 4 set the
        // gravity to 2, 0 and 1 (right, left, center, matching updateStyleButtons). 5 sets the
        // color from args[0], and 6 to 9 toggle bold, italic, underline and strikethrough. 10
        // indents and 11 unindents. Every index then refreshes the fragment, the toolbar tints and
        // the current row.
        styleFragment.setListener((index, args) -> {
            switch (index) {
                case 0:
                    NoteFormatter.adjustTextSize(currentItem.noteStyle, 1);
                    break;
                case 1:
                    NoteFormatter.adjustTextSize(currentItem.noteStyle, -1);
                    break;
                case 2:
                    NoteFormatter.setTextGravity(currentItem.noteStyle, 2);
                    break;
                case 3:
                    NoteFormatter.setTextGravity(currentItem.noteStyle, 0);
                    break;
                case 4:
                    NoteFormatter.setTextGravity(currentItem.noteStyle, 1);
                    break;
                case 5:
                    if (args != null && args.length > 0) {
                        NoteFormatter.setTextColor(currentItem.noteStyle, (String) args[0]);
                    }
                    break;
                case 11:
                    NoteFormatter.unindentContent(currentItem);
                    break;
                case 6:
                    NoteFormatter.toggleBold(currentItem.noteStyle);
                    break;
                case 7:
                    NoteFormatter.toggleItalic(currentItem.noteStyle);
                    break;
                case 8:
                    NoteFormatter.toggleUnderline(currentItem.noteStyle);
                    break;
                case 9:
                    NoteFormatter.toggleStrikeThrough(currentItem.noteStyle);
                    break;
                case 10:
                    NoteFormatter.indentContent(currentItem);
                    break;
            }
            if (styleFragment != null) {
                styleFragment.setNoteStyle(currentItem.noteStyle);
            }
            updateStyleButtons(currentItem.noteStyle);
            adapter.notifyItemChanged(currentPosition);
        });
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_action, styleFragment, TextStyleFragment.class.getName()).commitAllowingStateLoss();

        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareNote();
            }
        });
        // SoftInputPopup reports keyboard height changes to onKeyboardHeightChanged. Its popup is
        // shown from a post on the root layout, so it runs after that view is attached.
        keyboardWatcher = new SoftInputPopup(this);
        findViewById(R.id.mCoordinatorLayout).post(new Runnable() {
            @Override
            public void run() {
                keyboardWatcher.showPopup();
            }
        });

       // Only a new note (no id extra) opens the keyboard automatically, 200 ms after setup.
       if(getIntent().getLongExtra(KEY_NOTE_ID,-1)==-1){
           UiThreadUtils.postDelayed(new Runnable() {
               @Override
               public void run() {
                   SoftInputUtils.showKeyboard(AddNoteActivity.this, recyclerView);
               }
           },200);
       }

        findViewById(R.id.LlFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * In edit mode, loads the stored blocks and parses each non-empty JSON style string into
     * noteStyle. A parse failure is printed and leaves that block's noteStyle as it was. The first
     * stored block becomes current. A new note starts with one empty DiaryNoteItem. Both cases
     * then append the NoteEmpty entry.
     */
    @Override
    protected void initListener() {
        noteId = getIntent().getLongExtra(KEY_NOTE_ID,-1);
        if(noteId!=-1){
            editMode = true;
            List<DiaryNoteItem> list = DiaryNoteDbUtils.getInstants().getNoteItems(noteId);
            items.clear();

            for(int i=0;i<list.size();i++){
                DiaryNoteItem diaryNoteItem = list.get(i);
                if(!TextUtils.isEmpty(diaryNoteItem.styles)){
                    try {
                        NoteStyle noteStyle = JSON.parseObject( diaryNoteItem.styles,NoteStyle.class);
                        diaryNoteItem.noteStyle = noteStyle;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(i==0){
                    currentItem = diaryNoteItem;
                }
                items.add(diaryNoteItem);
            }
            items.add(new NoteEmpty());
        }else{
            currentItem = new DiaryNoteItem();
            items.add(currentItem);
            items.add(new NoteEmpty());
        }

        // Both modes start with the cursor at the start of block 0.
        currentItem.isFocurs = true;
        currentItem.focursPosition = 0;
        currentPosition = 0;

        adapter.notifyDataSetChanged();
    }

    //添加image
    private void addImageItem(String content) {
        //获取图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
        // outHeight without decoding pixels. A file that cannot be decoded leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(content,options);

        // Inserts the image right after the current block and makes it current. If the image then
        // sits just before the NoteEmpty entry, an unfocused empty text block is added after it.
        // Example: [text(cur 0), NoteEmpty] becomes [text, image(cur 1), text, NoteEmpty].
        currentItem.isFocurs=false;
        DiaryNoteItem newItem = createItem(1);
        NoteStyle noteStyle = newItem.noteStyle;
        noteStyle.width = options.outWidth;
        noteStyle.height = options.outHeight;
        newItem.content = content;

        //加入imageItem
        items.add(currentPosition+1,newItem);
        currentItem = newItem;
        currentPosition++;
        //判断下一個元素是不是为空
        if(items.get(currentPosition+1) instanceof NoteEmpty){
            //add一条数据显示焦点
            DiaryNoteItem newText = createItem(0);
            newText.isFocurs = false;
            items.add(currentPosition+1,newText);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(currentPosition);
    }

    /**
     * Shows a storage permission explanation dialog and requests read and write storage. On grant,
     * it opens the gallery limited to one image with no camera tile. The dialog is dismissed in
     * onResult whatever the outcome.
     */
    private void pickImage(){
        AlertDialog exeProgress = new DialogParams(this,5).setPermissionInfo(PermissionInfos.storagePermissionInfo()).create();
        exeProgress.show();
        PermissionHelper.getInstance().requestPermissions(this, new AbstractPermissionCallback() {
            @Override
            public void onResult(boolean success) {
                super.onResult(success);
                if (exeProgress != null) {
                    exeProgress.dismiss();
                }
            }

            @Override
            public void onGranted() throws Exception {
                PictureSelector.create(AddNoteActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .setImageEngine(GlideImageEngine.getInstance())
                        .setPermissionDescriptionListener(PermissionDialogs.createDescriptionListener())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only the first pick is used. A null real path shows a short
                                // toast instead of adding a block.
                                LogUtils.logDebug("demo_dev", "selected image " + result.size());
                                if (result.size()>0) {
                                    LocalMedia localMedia = result.get(0);
                                    String path = localMedia.getRealPath();
                                    if (path!=null) {
                                        addImageItem(path);
                                    }else{
                                        Toast.makeText(getBaseContext(),"出错",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        },Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * New block of the given type (0 text, 1 image, as the class linker reads it), focused with
     * the cursor at 0 and empty content. Callers that do not want it focused clear isFocurs
     * afterwards.
     */
    private DiaryNoteItem createItem(int type){
        DiaryNoteItem newItem = new DiaryNoteItem();
        newItem.type = type;
        newItem.isFocurs = true;
        newItem.focursPosition = 0;
        newItem.content= "";
        return newItem;
    }


    /**
     * While the keyboard is up, the panel is made INVISIBLE at the keyboard's height, so when the
     * color button swaps the keyboard for the panel, the panel takes that same space. When the
     * keyboard closes, an open (VISIBLE) panel stays, and any other state becomes GONE, which
     * frees the reserved space.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        LogUtils.logError("AddNoteActivity", "onKeyboardHeightChanged:"+height+","+orientation);
        keyboardShowing = (height > 0);
        if (height == 0) {
            if (actionLayout.getVisibility() == View.VISIBLE) {
                // do nothing
            } else {
                actionLayout.setVisibility(View.GONE);
            }
        } else {
            actionLayout.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams param = actionLayout.getLayoutParams();
            param.height = height;
            actionLayout.setLayoutParams(param);
        }
    }

    /**
     * overridePendingTransition(0, 0) right after finish turns off the closing animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Resolves colorPrimary from the current theme through the attribute id in the ucrop library's
     * R class, following references. typedValue.data then holds the color used for active tints.
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(com.yalantis.ucrop.R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Back is routed through handleBackPress; its return value is not used here.
     */
    @Override
    public void onBackPressed() {
       handleBackPress();
    }

    /**
     * Formatting buttons change currentItem's style through NoteFormatter, then refresh the tints
     * and redraw the current row. The color and image buttons return early because they only open
     * a panel or picker. Unknown ids go to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_action_bold:
                NoteFormatter.toggleBold(currentItem.noteStyle);
                break;
            case R.id.iv_action_italic:
                NoteFormatter.toggleItalic(currentItem.noteStyle);
                break;
            case R.id.iv_action_underline:
                NoteFormatter.toggleUnderline(currentItem.noteStyle);
                break;
            case R.id.iv_action_justify_left:
                NoteFormatter.setTextGravity(currentItem.noteStyle, 0);
                break;
            case R.id.iv_action_justify_right:
                NoteFormatter.setTextGravity(currentItem.noteStyle, 2);
                break;
            case R.id.iv_action_justify_center:
                NoteFormatter.setTextGravity(currentItem.noteStyle, 1);
                break;
            case R.id.iv_action_indent:
                NoteFormatter.indentContent(currentItem);
                break;
            case R.id.iv_action_outdent:
                NoteFormatter.unindentContent(currentItem);
                break;
            case R.id.iv_action_txt_color:
                toggleActionPanel();
                return;
            case R.id.iv_action_insert_image:
                pickImage();
                return;
            default:
                super.onClick(v);
                return;
        }
        updateStyleButtons(currentItem.noteStyle);
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * Besides disposing the subscriptions, this closes the keyboard-watching popup along with the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取订阅
        if(disposable!=null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        keyboardWatcher.dismissPopup();
    }

    /**
     * The back key is consumed here and sent to handleBackPress, so the key and onBackPressed both
     * take the same path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The toolbar home button saves the note. Other menu items return false without reaching the
     * base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                prepareNote();
                return true;
        }
        return false;
    }

    /**
     * The height listener is detached while paused and reattached in onResume. A panel that only
     * reserved keyboard space (INVISIBLE) is collapsed.
     */
    @Override
    public void onPause() {
        super.onPause();
        keyboardWatcher.setListener(null);
        if (actionLayout.getVisibility() == View.INVISIBLE) {
            actionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardWatcher.setListener(this);
    }

    /**
     * Back closes the keyboard first, then an open style panel, and only after that saves. The
     * save finishes the activity only when it succeeds; an empty note shows a toast and stays.
     * Returns true when back only closed something.
     */
    private boolean handleBackPress() {
        if (keyboardShowing) {
            KeyboardUtils.getInstance().hideKeyboard(this);
            return true;
        } else if (actionLayout.getVisibility() == View.VISIBLE) {
            actionLayout.setVisibility(View.GONE);
            return true;
        }
        prepareNote();
        return false;
    }

    /**
     * Edit mode updates the note row and deletes all its block rows. A new note is inserted and
     * its returned id is kept. Every DiaryNoteItem is then inserted again with that id, its style
     * as JSON, and its list index as position. Example: [text, image, NoteEmpty] gives positions 0
     * and 1. It then posts EventNoteChange, closes the loading dialog opened in
     * saveNoteWithImages, and finishes.
     */
    private void saveNote(DiaryNote diaryNote){
        if(editMode){
            //修改日记
            DiaryNoteDbUtils.getInstants().updateNote(diaryNote);
            //删除这条日记的所有日记明细
            DiaryNoteDbUtils.getInstants().deleteNoteItemByNoteId(noteId);
        }else{
            //新增日记
            noteId = DiaryNoteDbUtils.getInstants().insertNote(diaryNote);
        }

        //添加新的数据
        for(int i=0;i<items.size();i++){
            if(items.get(i) instanceof DiaryNoteItem){
                DiaryNoteItem item  = (DiaryNoteItem)items.get(i);
                item.noteId = noteId;
                item.styles = JSON.toJSONString(item.noteStyle);
                item.position = i;
                // Pauses 1 ms per block on the calling thread, so a note with N blocks adds about
                // N ms to the save.
                SystemClock.sleep(1);
                DiaryNoteDbUtils.getInstants().insertNoteItem(item);
            }
        }
        EventBus.getDefault().post(new EventNoteChange());
        LoadingDialogManager.getInstance().dismissDialog(className);

        finish();
    }

    /**
     * Edit mode starts from the stored note, keeping its status and creation date. A new note gets
     * status 0 and the creation time. The summary text is the first non-empty text block, and the
     * cover is the first non-empty image block. Example: [image "a.jpg", text "", text "hi"] gives
     * content "hi" and url "a.jpg". With neither, a toast is shown and nothing is saved.
     */
    private void prepareNote(){
        DiaryNote note = new DiaryNote();
        if(editMode){
            note = DiaryNoteDbUtils.getInstants().findNoteById(noteId);
        }else{
            note.status = 0;
            note.createDate= DateFormatUtil.formatDateTime(new Date());
        }
        note.updateDate= DateFormatUtil.formatDateTime(new Date());
        String content = "";
        String url = "";
        for(Object obj:items){
            if(obj instanceof DiaryNoteItem) {
                DiaryNoteItem item = (DiaryNoteItem) obj;
                if(item.type == 0 && !TextUtils.isEmpty(item.content) && TextUtils.isEmpty(content)){
                    content = item.content;
                }

                if(item.type == 1 && !TextUtils.isEmpty(item.content) && TextUtils.isEmpty(url)){
                    url = item.content;
                }
            }
        }
        //需要有文本或者图片
        if(TextUtils.isEmpty(content) &&  TextUtils.isEmpty(url)){
            ToastUtils.getInstance().showToast(activity,"请添加内容哦~");
            return;
        }
        note.content = content;
        note.imgUrl = url;
        saveNoteWithImages(note);
    }

    /**
     * Bold, italic and underline tint as active only when the flag equals 1. The three alignment
     * buttons are reset and then only the one matching textGravity is tinted; any other gravity
     * leaves all three inactive. A null style leaves every tint unchanged.
     */
    private  void updateStyleButtons(NoteStyle noteStyle) {
        if (noteStyle != null) {
            if (noteStyle.italic == 1) {
                tintActive(italicView);
            } else {
                tintInactive(italicView);
            }
            if (noteStyle.bold == 1) {
                tintActive(boldView);
            } else {
                tintInactive(boldView);
            }
            if (noteStyle.underline == 1) {
                tintActive(underlineView);
            } else {
                tintInactive(underlineView);
            }
            tintInactive(justifyLeftView);
            tintInactive(justifyCenterView);
            tintInactive(justifyRightView);
            // 0 = left, 1 = center, 2 = right
            switch (noteStyle.textGravity) {
                case 0:
                    tintActive(justifyLeftView);
                    break;
                case 1:
                    tintActive(justifyCenterView);
                    break;
                case 2:
                    tintActive(justifyRightView);
                    break;
            }
        }
    }

    /**
     * The active state uses the theme's primary color as a filter over the icon.
     */
    private  void tintActive(ImageView view) {
        view.setColorFilter(getPrimaryColor());
    }

    /**
     * The inactive state uses the tintColor color resource.
     */
    private  void tintInactive(ImageView view) {
        view.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.tintColor));
    }

    /**
     * The color button closes an open panel, or opens it after hiding the keyboard so the panel
     * takes the keyboard's place. The later zero-height callback then sees VISIBLE and keeps the
     * panel open.
     */
    private  void toggleActionPanel() {
        if (actionLayout.getVisibility() == View.VISIBLE) {
            actionLayout.setVisibility(View.GONE);
        } else {
            if (keyboardShowing) {
                KeyboardUtils.getInstance().hideKeyboard(this);
            }
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts without a note id, so the screen opens as a new note.
     */
    public static void start(Context packageContext) {
        Intent intent = new Intent(packageContext, AddNoteActivity.class);
        packageContext.startActivity(intent);
    }

    /**
     * Puts the id under KEY_NOTE_ID, so initListener loads that note in edit mode.
     */
    public static void startEdit(Context packageContext,long noteId) {
        Intent intent = new Intent(packageContext, AddNoteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_NOTE_ID,noteId);
        intent.putExtras(bundle);
        packageContext.startActivity(intent);
    }

    /**
     * Number of successful uploads in the current batch; uploadImages resets it to 0.
     */
    int uploadCount = 0;// 上传的数量

    /**
     * 上传要发表的日记中的图片
     */
    public void uploadImages(Map<String, String> imageMap, Handler.Callback callback) {
        int total = imageMap.size();
        uploadCount = 0;
        //开始上传
        for (String path : imageMap.keySet()) {
             CoverUploader.getInstance().upload(UserLoginManager.mLoginUserInfo.userId, path, new UploadCallback() {
                 @Override
                 public void onSuccess(String fileKey, String url) {
                     imageMap.put(path, url);
                     uploadCount++;
                     if (uploadCount >= total) {
                         callback.handleMessage(new Message());
                     }
                 }

                 @Override
                 public void onFailure() {
                     LoadingDialogManager.getInstance().dismissDialog(className);
                     ToastUtils.getInstance().showToast(activity, "图片上传失败, 请稍后再试~");
                     callback.handleMessage(null);
                 }
             });
        }
    }

    /**
     * Opens the loading dialog, then collects every local image path (anything not starting with
     * "http") from the cover and the image blocks. The paths are map keys, so an image used twice
     * is uploaded once. With no local images it saves at once. Otherwise it uploads, swaps each
     * path for its URL, and then saves.
     */
    public void saveNoteWithImages(DiaryNote diaryNote){
        LoadingDialogManager.getInstance().showDialog(activity, null, className);
        Map<String, String> imageMap = new HashMap<String, String>();

        //判断日记的imageUrl是不是网络url
        if(!TextUtils.isEmpty(diaryNote.imgUrl) && !diaryNote.imgUrl.startsWith("http")){
            imageMap.put(diaryNote.imgUrl, "");
        }
        //添加图片明细到上传列表
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DiaryNoteItem) {
                DiaryNoteItem noteItem = (DiaryNoteItem)items.get(i);
                if (noteItem.type == 1 && !TextUtils.isEmpty(noteItem.content) && !noteItem.content.startsWith("http")) {
                    imageMap.put(noteItem.content, "");
                }
            }
        }
        //有图片需要上传
        if (imageMap.size()>0) {
            uploadImages(imageMap, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg != null) {
                        //更改网络图片地址
                        if (imageMap.size() > 0) {
                            // The cover is the first image block's content (set in prepareNote),
                            // so it maps to the same uploaded URL as that block.
                            if (imageMap.containsKey(diaryNote.imgUrl)) {
                                diaryNote.imgUrl = imageMap.get(diaryNote.imgUrl);
                            }
                            //修改items中的图片属性
                            for (int i = 0; i < items.size(); i++) {//修改图片内容
                                if (items.get(i) instanceof DiaryNoteItem) {
                                    DiaryNoteItem noteItem = (DiaryNoteItem)items.get(i);
                                    if (noteItem.type == 1 && !TextUtils.isEmpty(noteItem.content)
                                            && imageMap.containsKey(noteItem.content)) {
                                        noteItem.content = imageMap.get(noteItem.content);
                                    }
                                }
                            }
                        }
                        //开始保存
                        saveNote(diaryNote);
                    } else {
                        ToastUtils.getInstance().showToast(activity, "保存失败");
                        LoadingDialogManager.getInstance().dismissDialog(className);
                    }
                    // uploadImages does not use this return value; a null message means an upload
                    // failed, and the activity stays open after the toast.
                    return false;
                }
            });
        } else {//没有图片
            saveNote(diaryNote);
        }
    }
}
