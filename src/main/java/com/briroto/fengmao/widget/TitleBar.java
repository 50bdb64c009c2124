/*
 * Inflates a bar with a left back area, a centered title, and a right area holding an image and
 * text, and sets up click handling once in init. Public setters change the texts, images and
 * visibility. The click handlers check visibility at click time, so hiding the back image, or both
 * right items, also turns off that area's clicks. The left area finishes the host Activity unless
 * a listener is set, and the right area does nothing without one.
 */
package com.briroto.fengmao.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briroto.fengmao.R;

/**
 * 公共标题栏: 左边返回, 中间标题, 右边图片和文字
 */
public class TitleBar extends RelativeLayout {

    private LinearLayout leftLayout;
    private View leftImage;
    private TextView titleText;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView rightText;

    /**
     * Null means the default behavior. Both are read at each click, so listeners set any time
     * after init take effect.
     */
    private OnClickListener leftListener;
    private OnClickListener rightListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        leftLayout = (LinearLayout) findViewById(R.id.widget_title_left_layout);
        leftImage = findViewById(R.id.widget_title_left_image);
        titleText = (TextView) findViewById(R.id.widget_title_text);
        rightLayout = (LinearLayout) findViewById(R.id.widget_title_right_layout);
        rightImage = (ImageView) findViewById(R.id.widget_title_right_image);
        rightText = (TextView) findViewById(R.id.widget_title_right_text);

        // 布局里没有指定背景时用默认的蓝色
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#469DFF"));
        }
        // 48 dp converted to pixels and rounded; at density 3.0 this gives 48*3+0.5=144.5, stored
        // as 144.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density + 0.5f));

        // 左边: 默认关闭所在的 Activity, setLeftLayoutClickListener 可替换; 返回图标隐藏时不响应
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftImage.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (leftListener != null) {
                    leftListener.onClick(v);
                } else {
                    // getContext may be a wrapper around the Activity, so the context chain is
                    // walked instead of casting directly.
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        // 右边: 图片和文字都隐藏时不响应
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightImage.getVisibility() != View.VISIBLE && rightText.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext until an Activity turns up. It returns null once it reaches a
        // context that is not a wrapper, and the left click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * 左边返回图标是否显示
     */
    public void setLeftImageVisibility(int visibility) {
        leftImage.setVisibility(visibility);
    }

    /**
     * 右边图片是否显示
     */
    public void setRightImageVisibility(int visibility) {
        rightImage.setVisibility(visibility);
    }

    /**
     * 右边图片
     */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    /**
     * 右边文字, 为空时隐藏
     */
    public void setRightText(String text) {
        rightText.setText(text);
        // If the right image is also hidden, the right area stops reacting to clicks.
        rightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 左边点击事件
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        // Passing null restores the default of finishing the Activity.
        this.leftListener = listener;
    }

    /**
     * 右边点击事件
     */
    public void setRightLayoutClickListener(OnClickListener listener) {
        // Passing null makes a visible right area ignore clicks.
        this.rightListener = listener;
    }
}
