/*
 * Wraps one form row's view, finding a title, a text input, a switch and a text label inside it,
 * and lets callers set their content and visibility. bindType picks which of the three value
 * widgets shows for a field kind and hides the other two with GONE, so they take no layout space.
 * The content setters never change visibility, so bindType alone decides which widget appears.
 */
package com.android.yzd.habit.ui.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

public class FieldHolder {


    public final View rootView;
    public final TextView titleView;
    public final EditText inputView;
    public final Switch switchView;
    public final TextView textView;

    /**
     * The three row kinds bindType can show, one value widget each.
     */
    enum FieldType {
        //输入
        INPUT_FIELD,
        //纯文本
        TEXT_FIELD,
        //开关
        SWITCH_FIELD
    }

    /**
     * findViewById returns null when an id is missing from the row layout, and the matching setter
     * would then throw a NullPointerException.
     */
    public FieldHolder(View rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.field_title);
        inputView = rootView.findViewById(R.id.field_input);
        switchView = rootView.findViewById(R.id.field_switch);
        textView = rootView.findViewById(R.id.field_text);
    }

    public void setInputText(String text) {
        inputView.setText(text);
    }

    public void setInputVisible(boolean visible) {
        inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSwitchChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSwitchVisible(boolean visible) {
        switchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The arrow sits at the end (right) of the text, and passing 0 in every slot clears all four
     * compound drawables.
     */
    public void setTextArrowVisible(boolean visible) {
        if (visible) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setTextVisible(boolean visible) {
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }


    /**
     * The title stays visible for every kind. The switch has no default branch, and a null type
     * throws a NullPointerException.
     */
    public void bindType(FieldType type) {
        switch (type) {
            case INPUT_FIELD:
                setInputVisible(true);
                setSwitchVisible(false);
                setTextVisible(false);
                break;
            case TEXT_FIELD:
                setInputVisible(false);
                setSwitchVisible(false);
                setTextVisible(true);
                break;
            case SWITCH_FIELD:
                setInputVisible(false);
                setSwitchVisible(true);
                setTextVisible(false);
                break;
        }
    }
}
