/*
 * Robolectric tests cover the diary notes: the list, the editor opened from its add button, the
 * detail screen and the editor's button labels. Results are checked both in DiaryNoteDbUtils and
 * in the items of the list's MultiTypeAdapter. write chains the whole editing path: it launches
 * the editor from the recorded Intent, types into its first row, clicks the given style buttons
 * and saves. layout gives a view tree a fixed phone-sized layout, so RecyclerView rows exist and
 * the positions and widths of views can be compared.
 */
package com.android.yzd.habit.ui.diarynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.event.EventNoteChange;
import com.android.yzd.habit.greendao.utils.DiaryNoteDbUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {

    /**
     * Without a measure and a layout, a RecyclerView attaches no rows and getChildAt returns null.
     * EXACTLY specs fix the size at 1080 by 1920.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The adapter items are read instead of the views, so notes scrolled out of sight still count.
     * Items that are not DiaryNote, from other row types, are skipped.
     */
    private static List<String> listedNotes(NoteListActivity activity) {
        RecyclerView notes = activity.findViewById(R.id.rv_note);
        List<String> contents = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) notes.getAdapter()).getItems()) {
            if (item instanceof DiaryNote) {
                contents.add(((DiaryNote) item).content);
            }
        }
        return contents;
    }

    /** Writes a note in the editor opened from the list's add button, taps the given style buttons, and saves it. */
    private static AddNoteActivity write(NoteListActivity list, String content, int... styleButtons) {
        list.findViewById(R.id.fab_add).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddNoteActivity editor = Robolectric.buildActivity(AddNoteActivity.class, intent).setup().get();
        // Idling lets the editor finish its posted setup before its rows are laid out and read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = editor.findViewById(R.id.rv_add_note);
        layout(rows);
        EditText text = rows.getChildAt(0).findViewById(R.id.tv_edit);
        // Focus is given first, so this field is the focused one when the style buttons are
        // clicked.
        text.requestFocus();
        text.setText(content);
        // With no style buttons passed, the note is saved as plain text.
        for (int button : styleButtons) {
            editor.findViewById(button).performClick();
        }
        editor.findViewById(R.id.tvSave).performClick();
        // Idling after save lets the list act on the change, so the new note shows up in its
        // adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void writtenNoteIsSavedAndListed() {
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        // The first visit seeds the sample note from assets/note.json.
        assertTrue(listedNotes(list).contains("欢迎使用萌猪日记"));
        // The baseline already includes the sample note, so the save must add exactly one note.
        int stored = DiaryNoteDbUtils.getInstants().getNotes().size();

        AddNoteActivity editor = write(list, "今天买了一杯咖啡");

        assertTrue(editor.isFinishing());
        assertEquals(stored + 1, DiaryNoteDbUtils.getInstants().getNotes().size());
        assertTrue(listedNotes(list).contains("今天买了一杯咖啡"));
    }

    /** Once notes are added to a list that was shorter than a page, scrolling to its end loads the next page. */
    @Test
    public void notesAddedToAShortListLoadPastTheFirstPage() {
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        // 25 notes with ids 1001 to 1025 and a distinct createDate each are written straight
        // through the DAO, bypassing the editor. The event then tells the open list to reload.
        for (int i = 1; i <= 25; i++) {
            DiaryNote note = new DiaryNote();
            note.id = 1000L + i;
            note.content = "第" + i + "篇";
            note.createDate = String.format("2024-05-%02d 10:00:00", i);
            DiaryNoteDbUtils.getInstants().getDiaryNoteDao().insert(note);
        }
        EventBus.getDefault().post(new EventNoteChange());

        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();

        // After one load-more, every note that getNotes(1, 100) returns must be in the list's
        // adapter.
        assertEquals(DiaryNoteDbUtils.getInstants().getNotes(1, 100).size(), listedNotes(list).size());
    }

    @Test
    public void boldSetInANewNoteIsSaved() {
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        write(list, "加粗的一行", R.id.iv_action_bold);
        for (DiaryNote note : DiaryNoteDbUtils.getInstants().getNotes()) {
            if ("加粗的一行".equals(note.content)) {
                // The first item of the saved note must carry the bold flag as the JSON fragment
                // "bold":1 in its styles string.
                assertTrue(DiaryNoteDbUtils.getInstants().getNoteItems(note.id).get(0).styles.contains("\"bold\":1"));
                return;
            }
        }
        // Reached only if no stored note has the written content.
        throw new AssertionError("not saved");
    }

    /** A note's detail shows its text read-only, in the colour it has while it can be edited. */
    @Test
    public void writtenNoteReadsInItsDetail() {
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        write(list, "午饭吃了一碗面");
        for (DiaryNote note : DiaryNoteDbUtils.getInstants().getNotes()) {
            if ("午饭吃了一碗面".equals(note.content)) {
                // The detail screen is started for the matching note, and its Intent is then read
                // from the list's shadow.
                NoteDetailActivity.start(list, note.id);
            }
        }
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_note_detail);
        layout(rows);
        // Row 1 of the detail list holds the text field.
        EditText text = rows.getChildAt(1).findViewById(R.id.tv_edit);
        assertEquals("午饭吃了一碗面", text.getText().toString());
        // The current text colour must equal the default colour of the field's colour list.
        assertEquals(text.getTextColors().getDefaultColor(), text.getCurrentTextColor());
    }

    /** Each button of the editor's bar and of its style panel has its word in the row below, in its column. */
    @Test
    public void editorButtonsShowTheirWords() {
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        list.findViewById(R.id.fab_add).performClick();
        AddNoteActivity editor = Robolectric.buildActivity(AddNoteActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Opening the colour panel puts the style panel's buttons on screen before the window is
        // laid out.
        editor.findViewById(R.id.iv_action_txt_color).performClick();
        layout(editor.getWindow().getDecorView());

        assertWordsUnder(editor.findViewById(R.id.iv_action_bold), "粗体 斜体 下划线 居左 居中 居右 缩进 减少缩进 颜色 图片");
        assertWordsUnder(editor.findViewById(R.id.fl_action).findViewById(R.id.iv_action_big),
                "变大 变小 粗体 斜体 下划线 删除线 居左 居中 居右 缩进 减少缩进");
    }

    /**
     * The words must sit in the sibling that directly follows the button group in the same parent.
     * There must be one word per button, equal to the expected word once line breaks are removed.
     * Each word must be shown with a non-zero width, and must start at the same left edge as the
     * button in its column.
     */
    private static void assertWordsUnder(View firstButton, String words) {
        ViewGroup buttons = (ViewGroup) firstButton.getParent();
        ViewGroup parent = (ViewGroup) buttons.getParent();
        ViewGroup row = (ViewGroup) parent.getChildAt(parent.indexOfChild(buttons) + 1);
        String[] expected = words.split(" ");
        assertEquals(expected.length, buttons.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            TextView word = (TextView) row.getChildAt(i);
            assertEquals(expected[i], word.getText().toString().replace("\n", ""));
            assertTrue(word.isShown() && word.getWidth() > 0);
            assertEquals(buttons.getChildAt(i).getLeft(), word.getLeft());
        }
    }
}
