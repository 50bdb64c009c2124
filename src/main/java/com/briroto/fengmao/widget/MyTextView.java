/*
 * Sets up a single-line marquee in init. The platform runs a marquee only for a view that is
 * selected and focused. startScroll therefore sets selected plus a flag that makes isFocused
 * report true, and stopScroll clears both.
 */
package com.briroto.fengmao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行横向滚动 (跑马灯) 的公告 TextView
 */
public class MyTextView extends TextView {

    private boolean scrolling = false;

    public MyTextView(Context context) {
        super(context);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat without end.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /**
     * 开始滚动, 重复调用没有影响; 之后 setText 的文字同样会滚动
     */
    public void startScroll() {
        scrolling = true;
        setSelected(true);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        scrolling = false;
        setSelected(false);
    }

    /**
     * 滚动中不依赖焦点
     */
    @Override
    public boolean isFocused() {
        // Reporting focus while the flag is set lets the marquee run without taking real input
        // focus.
        return scrolling || super.isFocused();
    }
}
