/*
 * Builds one Dialog in the constructor: no title, a transparent window background and an inflated
 * layout showing the message. show, hide and dissmiss then only show or dismiss that same Dialog,
 * and touches outside it do not cancel it.
 */
package com.briroto.fengmao.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.briroto.fengmao.R;

/**
 * 等待对话框: 转圈和提示文字
 */
public class MyProgressDialog {

    /**
     * Kept only so that show can check whether a host Activity is finishing.
     */
    private Context context;
    private Dialog dialog;

    public MyProgressDialog(Context context, String message) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_progress_dialog, null);
        TextView messageView = (TextView) layout.findViewById(R.id.widget_progress_message);
        messageView.setText(message);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示
     */
    public void show() {
        // Showing a dialog for a finishing Activity can throw a BadTokenException, so the call is
        // skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The isShowing checks make repeated calls to show, hide and dissmiss do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 隐藏, 之后还可以再 show
     */
    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭
     */
    public void dissmiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
