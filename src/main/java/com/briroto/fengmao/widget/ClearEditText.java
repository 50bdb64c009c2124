/*
 * Wraps an inflated EditText and a clear button in a horizontal layout. The hint, maxLength and
 * inputType written on this view in XML are read in init and copied onto the inner field. A text
 * watcher and a focus listener both call updateClearView, so the button shows only while the field
 * is focused, enabled and not empty. The field's saved state is stored inside this view's own
 * state Bundle, not under the child's id.
 */
package com.briroto.fengmao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briroto.fengmao.R;

/**
 * 带清除按钮的输入框, 文字操作都通过 editText
 */
public class ClearEditText extends LinearLayout {

    /**
     * 布局中可以写在 ClearEditText 上、转给输入框的属性 (按 id 升序)
     */
    private static final int[] EDIT_ATTRS = {
            android.R.attr.hint,
            android.R.attr.maxLength,
            android.R.attr.inputType
    };

    /**
     * Public so callers can read and change the text directly; it is set once in init and never
     * replaced.
     */
    public EditText editText;
    private View clearView;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        // Attaches the layout as children of this view, so the findViewById calls below find the
        // field and the button.
        LayoutInflater.from(context).inflate(R.layout.widget_clear_edit_text, this, true);
        editText = (EditText) findViewById(R.id.widget_clear_edit_input);
        clearView = findViewById(R.id.widget_clear_edit_clear);

        if (attrs != null) {
            // The index passed to each getter below is the attribute's position in EDIT_ATTRS, so
            // inserting an attribute shifts those indexes.
            TypedArray a = context.obtainStyledAttributes(attrs, EDIT_ATTRS);
            CharSequence hint = a.getText(0);
            if (hint != null) {
                editText.setHint(hint);
            }
            // -1 means "not set". Any value of 0 or more replaces all filters on the field with
            // one length filter; for example, maxLength=6 stops input after 6 characters.
            int maxLength = a.getInt(1, -1);
            if (maxLength >= 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            // TYPE_NULL is used as the "not set" marker, so an explicit inputType of none in XML
            // is not applied either.
            int inputType = a.getInt(2, InputType.TYPE_NULL);
            if (inputType != InputType.TYPE_NULL) {
                editText.setInputType(inputType);
            }
            // Returns the TypedArray to the pool; it must not be read after this point.
            a.recycle();
        }

        // 点击清除按钮清空输入
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the button again.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearView();
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearView();
            }
        });
    }

    /**
     * 有焦点且有内容时显示清除按钮
     */
    private void updateClearView() {
        // All three conditions must hold. A focused but empty field, or a filled field without
        // focus, gets GONE, so the button takes no space.
        boolean show = editText.hasFocus() && editText.isEnabled() && editText.length() > 0;
        clearView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 提示文字
     */
    public void SetTip(int resId) {
        editText.setHint(resId);
    }

    /**
     * 手机号输入: 数字键盘, 最多11位
     */
    public void SetIsPhone() {
        // Replaces any filters set earlier, including a maxLength from XML.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 单行
     */
    public void SetSingleLine() {
        editText.setSingleLine();
    }

    /**
     * 同一页面有多个 ClearEditText 时子 View 的 id 相同,
     * 所以输入框的状态放在本控件自己的状态里保存
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezes only this view, so the children never save under their own ids. Their state is
        // captured in onSaveInstanceState instead.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The Bundle holds the parent's state under "super" and the field's hierarchy state under
        // "edit"; onRestoreInstanceState reads the same two keys.
        Parcelable superState = super.onSaveInstanceState();
        SparseArray<Parcelable> childStates = new SparseArray<>();
        editText.saveHierarchyState(childStates);
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", superState);
        bundle.putSparseParcelableArray("edit", childStates);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle did not come from onSaveInstanceState here, so it is passed
        // to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            SparseArray<Parcelable> childStates = bundle.getSparseParcelableArray("edit");
            if (childStates != null) {
                editText.restoreHierarchyState(childStates);
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
