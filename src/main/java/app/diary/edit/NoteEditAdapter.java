/*
 * Binds diary note items to EditText rows and applies each item's text, alignment, font flags,
 * size and color. Editing events go back through NoteEditListener keyed by row position. One
 * shared NoteTextWatcher is attached only to the row that has focus and removed when focus leaves,
 * so text changes are reported for one row at a time along with its cursor. Enter and a backspace
 * at the start of a row are intercepted and turned into listener calls. When editable is false
 * every row is disabled and unfocusable.
 */
package app.diary.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.diary.NoteStyle;
import com.yzd.habit.valsavan.R;
import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

public class NoteEditAdapter extends BaseAdapter<DiaryNoteItem> {
    /**
     * Applied at the end of every bind; false disables each row and makes it unfocusable.
     */
    private boolean editable;

    private NoteEditListener noteListener;

    /**
     * Time of the last reported backspace-at-start; shared by all rows and used to drop repeats
     * within 100 ms.
     */
    long lastClickTime=0L;

    public interface NoteEditListener {
        /**
         * forcusPos is the selection start at the moment of the change.
         */
        void onTextChanged2(int position, String text,int forcusPos);

        /**
         * before and after are the row's text split at the cursor.
         */
        void onEnterPressed(int position, String before, String after);

        void onBackspaceAtStart(int position);

        void onFocusGained(int position);
    }
    public void setNoteListener(NoteEditListener listener) {
        this.noteListener = listener;
    }

    public NoteEditAdapter(Context context, boolean editable) {
        super( R.layout.provider_note_edittext);
        this.editable = editable;
    }

    /**
     * A single watcher for the whole adapter, retargeted to whichever row gains focus.
     */
    private NoteTextWatcher textWatcher = new NoteTextWatcher();

    /**
     * Each time a row is attached to the window its cursor is hidden and shown again, restarting
     * the cursor display.
     */
    private final View.OnAttachStateChangeListener cursorResetListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ((EditText) v).setCursorVisible(false);
            ((EditText) v).setCursorVisible(true);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    class NoteTextWatcher implements TextWatcher {
        private int position = 0;
        private EditText editText;

        public void setEditText(EditText editText) {
            this.editText = editText;
        }
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Because the watcher stays attached while a row has focus, a setText on that row during
         * rebinding is reported too.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            if (noteListener != null) {
                // editText is set at focus time before the watcher is attached, so it is non-null
                // when this runs.
                noteListener.onTextChanged2(position, text,editText.getSelectionStart());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void convert(QuickViewHolder holder, DiaryNoteItem item) {
        EditText editText = (EditText) holder.getView(R.id.tv_edit);
        // Removing before adding keeps a recycled row from collecting duplicate listeners;
        // removing one that is absent does nothing.
        editText.removeOnAttachStateChangeListener(cursorResetListener);
        editText.addOnAttachStateChangeListener(cursorResetListener);
        // Null and empty content both clear the field, so a recycled row never keeps an earlier
        // note's text.
        if (!TextUtils.isEmpty(item.content)) {
            editText.setText(item.content);
        } else {
            editText.setText("");
        }
        // Style is applied only when noteStyle is set; otherwise the row's current gravity,
        // typeface, paint flags, size and color are left as they are.
        if (item.noteStyle!=null) {
            // 0 is left, 1 center and 2 right; any other value falls back to left, with vertical
            // centering for left and right.
            switch (item.noteStyle.textGravity) {
                case 0:
                    editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 1:
                    editText.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    break;
                default:
                    editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
            }

            // Only 1 turns a flag on; any other value, e.g. 0 or 2, clears it, so each bind resets
            // the flag on a recycled row.
            if (item.noteStyle.italic == 1) {
                editText.setTypeface(null, Typeface.ITALIC);
            } else {
                editText.setTypeface(null, Typeface.NORMAL);
            }

            editText.getPaint().setFakeBoldText(item.noteStyle.bold == 1);//加粗

            editText.getPaint().setUnderlineText(item.noteStyle.underline == 1);//下划线

            editText.getPaint().setStrikeThruText(item.noteStyle.strikeThrough == 1);//删除线

            // textSize is taken in scaled pixels.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.noteStyle.textSize);

            // A non-empty textColor must be a parseable color string or parseColor throws; an
            // empty one falls back to a fixed gray.
            if (!TextUtils.isEmpty(item.noteStyle.textColor)) {
                editText.setTextColor(Color.parseColor(item.noteStyle.textColor));
            } else {
                editText.setTextColor(Color.parseColor("#696969"));
            }
        }

        // The tag holds the adapter position at bind time; the focus and key handlers read it
        // back, so a row reports the position from its last bind.
        editText.setTag(holder.getAdapterPosition());

        // A view holds one focus listener, so this replaces the one from an earlier bind.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener is told first, then the shared watcher is pointed at this row and
                // attached; losing focus detaches it, so only the focused row reports edits.
                if (hasFocus) {
                    if (noteListener != null) {
                        noteListener.onFocusGained((int) v.getTag());
                    }
                    textWatcher.setPosition((int) editText.getTag());
                    textWatcher.setEditText(editText);
                    editText.addTextChangedListener(textWatcher);
                } else {
                    editText.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Focus is restored from the item; setSelection runs only when focursPosition is within
        // the text, e.g. length 5 allows 0 through 5.
        if (item.isFocurs) {
            editText.requestFocus();
            if (editText.getText().toString().length() >= item.focursPosition) {
                editText.setSelection(item.focursPosition);
            }
        }

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The cursor position is read before the key is handled, so before and after split
                // at the cursor as it was.
                int pos = editText.getSelectionStart();
                // Enter is acted on only on release; with no listener it falls through to default
                // handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (noteListener != null) {
                        String fullText = editText.getText().toString();  // 当前内容
                        // For example, text "abcd" with pos 2 gives before "ab" and after "cd".
                        String before = fullText.substring(0, pos);  // 回车前
                        String after = fullText.substring(pos);      // 回车后
                        noteListener.onEnterPressed((int) v.getTag(), before, after);
                        return true; // 消费事件
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && pos == 0 && noteListener != null) {
                    long l=System.currentTimeMillis();
                    // Key-down and key-up both reach this branch; the second is dropped when it
                    // comes within 100 ms, e.g. events at 1000 and 1050 report only the first.
                    if (l-lastClickTime>100) {
                        lastClickTime=l;
                        noteListener.onBackspaceAtStart((int) v.getTag());
                    }
                    return true; // 阻止默认删除
                }
                return false;
            }
        });
        // Set on every bind because rows are recycled between editable and read-only states of the
        // same adapter only through this flag.
        if (editable) {
            editText.setEnabled(true);
            editText.setFocusable(true);
        } else {
            editText.setEnabled(false);
            editText.setFocusable(false);
        }
    }
}
