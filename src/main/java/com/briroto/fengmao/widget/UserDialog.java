/*
 * A confirmation dialog that cannot be cancelled, built by its nested Builder. The setters only
 * store texts and listeners. create inflates the layout and shows only the parts that were given:
 * the message when it is not empty, each button whose text was set, and the divider only when both
 * buttons are. A button without a listener just dismisses the dialog; with a listener, dismissing
 * is left to that listener.
 */
package com.briroto.fengmao.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.briroto.fengmao.R;

/**
 * 自定义确认对话框: 标题, 内容 (可选), 确定和取消按钮
 */
public class UserDialog extends Dialog {

    public UserDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder for chaining. Nothing is built until create, and every call
     * to create makes a new dialog.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * @param textId   按钮文字
         * @param listener 点击回调, 对话框由回调自己关闭
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // A non-null text is what makes create show this button; the listener may be null.
            this.positiveText = context.getString(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(textId);
            this.negativeListener = listener;
            return this;
        }

        public UserDialog create() {
            final UserDialog dialog = new UserDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.widget_user_dialog, null);

            TextView titleView = (TextView) layout.findViewById(R.id.widget_dialog_title);
            // The title is set as given, so a null title leaves the title view empty.
            titleView.setText(title);

            TextView messageView = (TextView) layout.findViewById(R.id.widget_dialog_message);
            // A null or empty message leaves the message view with the visibility the layout gives
            // it.
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }

            TextView positiveView = (TextView) layout.findViewById(R.id.widget_dialog_positive);
            // Visibility is only ever turned on here, so a button whose text was never set keeps
            // the layout's own visibility.
            if (positiveText != null) {
                positiveView.setText(positiveText);
                positiveView.setVisibility(View.VISIBLE);
                positiveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveListener != null) {
                            // The listener receives the dialog and BUTTON_POSITIVE, and the dialog
                            // stays open unless the listener dismisses it.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }

            TextView negativeView = (TextView) layout.findViewById(R.id.widget_dialog_negative);
            if (negativeText != null) {
                negativeView.setText(negativeText);
                negativeView.setVisibility(View.VISIBLE);
                negativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
            // The divider appears only when both buttons are shown.
            if (positiveText != null && negativeText != null) {
                layout.findViewById(R.id.widget_dialog_button_divider).setVisibility(View.VISIBLE);
            }

            // 280 dp converted to pixels and rounded; at density 2.0 this gives 560.5, stored as
            // 560.
            int width = (int) (280 * context.getResources().getDisplayMetrics().density + 0.5f);
            // The layout was inflated with a null parent, so its own root size would be dropped.
            // These LayoutParams set the width instead.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (dialog.getWindow() != null) {
                // With a transparent window background, only the layout's own drawing is visible,
                // not the default window frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // 只能通过按钮关闭
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
