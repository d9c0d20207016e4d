/*
 * Presents a nickname in two modes: a read-only label with a next arrow, and an edit row holding
 * an EditText, a delete button and an "n/10" counter. Tapping the label or the arrow calls
 * showEditView, which copies the label text into the editor, focuses it and opens the keyboard.
 * When the editor loses focus, showContentView copies the trimmed editor text back into the label.
 * A TextWatcher on the editor caps input at 10 characters, refreshes the counter and delete
 * button, and notifies the optional NicknameChangeListener after each edit. initViews must run
 * before setupListeners because the listeners attach to the inflated children.
 */
package com.android.yzd.habit.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

import app.util.SoftInputUtils;

public class NickNameEditView extends FrameLayout {

    /**
     * Optional; afterTextChanged calls it only when it is non-null, so leaving it unset is
     * allowed.
     */
    NicknameChangeListener changeListener;
    TextView contentView;
    ImageView deleteIcon;
    EditText editText;
    ViewGroup editLayout;
    TextView numIndicator;
    ImageView nextIcon;

    public NickNameEditView(Context context) {
        this(context, null);
    }

    public NickNameEditView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NickNameEditView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
        setupListeners();
    }

    /**
     * Switches to display mode; the label receives the trimmed editor text, so leading and
     * trailing spaces typed by the user never reach the label.
     */
    private void showContentView() {
        this.contentView.setVisibility(View.VISIBLE);
        nextIcon.setVisibility(View.VISIBLE);
        this.editLayout.setVisibility(View.GONE);
        hideDeleteIcon();
        this.contentView.setText(getNicknameContentEdTxt());
    }

    /**
     * Returns the editor text trimmed, or an empty string when getText gives null; getNickNameTxt
     * exposes this same value.
     */
    private String getNicknameContentEdTxt() {
        return this.editText.getText() == null ? "" : this.editText.getText().toString().trim();
    }

    /**
     * Measures the label, not the editor, and clamps to 10 so the caret and counter stay within
     * the cap; e.g. a 14-character label set through setNickNameTxt yields 10.
     */
    private int getNicknameContentLength() {
        int length = TextUtils.isEmpty(this.contentView.getText()) ? 0 : this.contentView.getText().length();
        if (length > 10) {
            return 10;
        }
        return length;
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the findViewById lookups below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.usercenter_view_nickname_edit, this);
        this.contentView = findViewById(R.id.tv_nickname_content);
        this.editLayout = findViewById(R.id.layout_edit);
        this.editText = findViewById(R.id.et_nickname_content);
        this.numIndicator = findViewById(R.id.tv_nickname_num_indicator);
        this.deleteIcon = findViewById(R.id.imgv_nickname_del);
        this.nextIcon = findViewById(R.id.imgv_next);
    }

    private void setupListeners() {
        this.contentView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                NickNameEditView.this.showEditView();
            }
        });
        this.nextIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                NickNameEditView.this.showEditView();
            }
        });
        this.deleteIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged, which hides the icon, resets the
                // counter to 0 and notifies the listener, before the explicit hide that follows.
                NickNameEditView.this.editText.setText("");
                NickNameEditView.this.hideDeleteIcon();
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cap tests the trimmed length but cuts the untrimmed text; e.g. 12 typed
                // letters become the first 10, and setText re-enters this watcher with the
                // 10-character value, which takes the else branch, so the listener is notified
                // twice for such an edit.
                if (!TextUtils.isEmpty(editable.toString())) {
                    String obj = editable.toString();
                    // Limit the nickname to 10 characters
                    if (obj.trim().length() > 10) {
                        NickNameEditView.this.editText.setText(editable.subSequence(0, 10));
                        // The caret goes to the end; the trimmed length is never longer than the
                        // 10 characters just set, so the index is in range.
                        NickNameEditView.this.editText.setSelection(NickNameEditView.this.getNicknameContentEdTxt().length());
                        NickNameEditView.this.setNicknameNumTndicator(10);
                    } else {
                        // The counter shows the untrimmed length here, so spaces count toward the
                        // n/10 total.
                        NickNameEditView.this.setNicknameNumTndicator(editable.toString().length());
                    }
                    NickNameEditView.this.updateDeleteIcon();
                } else {
                    NickNameEditView.this.hideDeleteIcon();
                    NickNameEditView.this.setNicknameNumTndicator(0);
                }
                NicknameChangeListener listener = NickNameEditView.this.changeListener;
                if (listener != null) {
                    listener.onNicknameChanged();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Losing focus is the only way back to display mode; clearEditFocus triggers it from
        // outside.
        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    NickNameEditView.this.showContentView();
                }
            }
        });
    }

    /**
     * Shows the delete button only while the edit row is visible, so a text change made in display
     * mode, such as one from setNickNameTxt, leaves it hidden.
     */
    private void updateDeleteIcon() {
        if (this.editLayout.getVisibility() == View.VISIBLE) {
            this.deleteIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showEditView() {
        this.contentView.setVisibility(View.GONE);
        nextIcon.setVisibility(View.GONE);
        this.editLayout.setVisibility(View.VISIBLE);
        // The label still holds the previous value at this point, so the delete button reflects
        // whether there is existing text to clear.
        if (!TextUtils.isEmpty(this.contentView.getText())) {
            updateDeleteIcon();
        } else {
            hideDeleteIcon();
        }
        // Setting the editor text runs the TextWatcher, which updates the counter, delete button
        // and listener before the caret is placed.
        this.editText.setText(this.contentView.getText());
        try {
            // setSelection throws if the index exceeds the editor text length; the caught
            // exception is only printed.
            this.editText.setSelection(getNicknameContentLength());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.editText.requestFocus();
        SoftInputUtils.showKeyboard(getContext(), this.editText);
        setNicknameNumTndicator(getNicknameContentLength());
    }

    private void setNicknameNumTndicator(int i) {
        this.numIndicator.setText(i + "/10");
    }

    public void hideDeleteIcon() {
        this.deleteIcon.setVisibility(View.INVISIBLE);
    }

    public String getNickNameTxt() {
        return getNicknameContentEdTxt();
    }

    /**
     * Clears focus only when the editor holds the activity's current focus; the focus listener
     * then returns the view to display mode.
     */
    public void clearEditFocus(Activity activity) {
        if (activity != null && this.editText != null && activity.getCurrentFocus() == this.editText) {
            this.editText.clearFocus();
        }
    }

    public void setListener(NicknameChangeListener nicknameChangeListener) {
        this.changeListener = nicknameChangeListener;
    }

    /**
     * Null, empty or whitespace-only input is ignored and both views stay unchanged. Otherwise the
     * trimmed text goes to the label and the editor; the editor update runs the TextWatcher, so
     * the listener is notified, and a value over 10 characters stays whole in the label while the
     * editor copy is cut to 10.
     */
    public void setNickNameTxt(String str) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str.trim())) {
            this.contentView.setText(str.trim());
            this.editText.setText(str.trim());
        }
    }

    /**
     * Affects only the label; the next arrow keeps its own click listener, so tapping it still
     * opens the editor.
     */
    public void setOnclickable(boolean clickable) {
        this.contentView.setClickable(clickable);
    }

    public interface NicknameChangeListener {
        void onNicknameChanged();
    }
}
