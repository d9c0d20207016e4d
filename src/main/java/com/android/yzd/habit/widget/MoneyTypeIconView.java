/*
 * Draws a money type's badge: a coloured circle or rounded square with either a drawable named by
 * the type or the first character of its title. setData picks the shape from rounded at call time,
 * so rounded must be set before data is bound. setBgResource replaces the badge with a plain
 * background and hides both foreground views until the next setData.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyType;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import drawable.ButtonBackgroundDrawable;
import app.util.DensityUtils;

public class MoneyTypeIconView extends FrameLayout {

    /**
     * Public flag choosing a rounded-square badge over a circle.
     */
    public boolean rounded = false;
    private ImageView bgView;
    private ImageView iconImg;
    private TextView iconText;

    public MoneyTypeIconView(Context context) {
        super(context);
        initViews(context);
    }

    public MoneyTypeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MoneyTypeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.layout_money_type_icon, this);
        bgView = (ImageView) view.findViewById(R.id.iconBg);
        iconImg = (ImageView) view.findViewById(R.id.icon);
        iconText = (TextView) view.findViewById(R.id.iconText);
    }

    /**
     * 支持直接设置背景
     *
     * @param resourceId
     */
    public void setBgResource(int resourceId) {
        bgView.setBackgroundResource(resourceId);
        iconImg.setVisibility(GONE);
        iconText.setVisibility(GONE);
    }

    public void setData(MoneyType item) {
        // A null item clears the background, image and text but leaves the current visibility of
        // each view as it is.
        if (item == null) {
            bgView.setBackgroundResource(0);
            iconImg.setImageResource(0);
            iconText.setText("");
            return;
        }
        ButtonBackgroundDrawable backgroundDrawable;
        if (rounded) {
            //用于设置圆角的样式
            try {
                // The corner radius is 6dp converted to pixels for this screen.
                backgroundDrawable = ButtonBackgroundDrawable.builder().buildRoundRect("", Color.parseColor(item.getColor()), DensityUtils.dp2px(getContext(), 6.0F));
            } catch (Exception e) {
                backgroundDrawable = ButtonBackgroundDrawable.builder().buildRoundRect("", Color.parseColor("#fcd9bd"), DensityUtils.dp2px(getContext(), 6.0F));
            }
        } else {
            //用于设置圆形的样式
            try {
                backgroundDrawable = ButtonBackgroundDrawable.builder().buildRound("", Color.parseColor(item.getColor()));
            } catch (Exception e) {
                backgroundDrawable = ButtonBackgroundDrawable.builder().buildRound("", Color.parseColor("#fcd9bd"));
            }
        }
        bgView.setBackground(backgroundDrawable);

        if (!TextUtils.isEmpty(item.getIcon())) {
            // The icon string is a drawable resource name resolved at runtime, and getIdentifier
            // yields 0 if no such drawable exists.
            int id = getResources().getIdentifier(item.getIcon(), "drawable", this.getContext().getPackageName());
            Glide.with(this.getContext()).load(id).into(this.iconImg);
            iconImg.setVisibility(VISIBLE);
            iconText.setVisibility(GONE);
        } else {
            iconImg.setVisibility(GONE);
            iconText.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(item.getTitle())) {
                //是否为emoji
                if (item.getTitle().charAt(0) >= 0xD800 && item.getTitle().charAt(0) <= 0xDBFF) {
                    iconText.setText(item.getTitle().substring(0, 2));
                } else {
                    iconText.setText(item.getTitle().substring(0, 1));
                }
            } else {
                iconText.setText("");
            }
        }
    }
}
