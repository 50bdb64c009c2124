/*
 * A RadioButton with no added behavior. Each constructor only forwards to the superclass, so the
 * class can be used in layouts wherever a plain RadioButton is.
 */
package com.briroto.fengmao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部导航的 RadioButton, 选中和未选中的颜色、图标由布局中的 selector 决定
 */
public class ColorfulRadioButton extends RadioButton {

    public ColorfulRadioButton(Context context) {
        super(context);
    }

    public ColorfulRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorfulRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
