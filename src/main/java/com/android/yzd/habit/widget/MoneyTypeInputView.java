/*
 * A form row for naming a money type: an editable title, a caption above it and a
 * MoneyTypeIconView preview, filled from a MoneyType through bindData or setIconData.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyType;
import com.yzd.habit.valsavan.R;

public class MoneyTypeInputView extends FrameLayout {
    public MoneyTypeInputView(Context context) {
        super(context);
        initViews(context);
    }

    public MoneyTypeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MoneyTypeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Public so hosts can reach the child views directly.
     */
    public EditText titleEt;
    public TextView titleTipTv;
    public MoneyTypeIconView iconView;

    private void initViews(Context context) {
        View rootView = View.inflate(context, R.layout.layout_input_money_type, this);
        titleEt = (EditText) rootView.findViewById(R.id.title);
        titleTipTv = (TextView) rootView.findViewById(R.id.titleTip);
        iconView = (MoneyTypeIconView) rootView.findViewById(R.id.iconView);
    }


    /**
     * @param firstCreate 为true时标题可编辑
     */
    public void bindData(String title, MoneyType moneyType, boolean firstCreate) {
        // moneyType must not be null here, since its title is read before iconView.setData, which
        // is what handles null.
        titleEt.setText(moneyType.getTitle());
        // When firstCreate is false the title field is disabled, so the existing name is shown but
        // cannot be edited.
        titleEt.setEnabled(firstCreate);
        titleTipTv.setText(title);
        iconView.setData(moneyType);
    }

    /**
     * Updates only the preview; a null item clears it through MoneyTypeIconView.setData.
     */
    public void setIconData(MoneyType item) {
        iconView.setData(item);
    }

    /**
     * Returns the title with surrounding whitespace removed, so a blank entry comes back as an
     * empty string.
     */
    public String getTitleText() {
        return titleEt.getText().toString().trim();
    }
}
