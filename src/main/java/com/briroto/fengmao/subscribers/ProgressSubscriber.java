/*
 * Wraps a request subscription with a modal progress dialog. onStart creates the dialog or reuses
 * the existing one, then shows it. onCompleted and onError dismiss the dialog and drop the
 * reference, and onError then hands the error to the parent class.
 */
package com.briroto.fengmao.subscribers;

import android.content.Context;

import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.widget.MyProgressDialog;

/**
 * 带进度框的Subscriber: 开始时显示, 完成或出错时关闭; 提示与回调同 NoProgressSubcriber
 */
public class ProgressSubscriber<T> extends NoProgressSubcriber<T> {

    /**
     * Kept as a field because onStart builds the dialog from it, after construction.
     */
    private Context context;
    private MyProgressDialog mProgressDialog;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        super(context, mSubscriberOnNextListener);
        this.context = context;
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dissmiss();
            // Cleared so that the next onStart builds a fresh dialog and a repeated dismiss call
            // does nothing.
            mProgressDialog = null;
        }
    }

    /**
     * 订阅开始时显示进度框
     */
    @Override
    public void onStart() {
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(context, "请稍等...");
        }
        mProgressDialog.show();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // The dialog is closed before the parent's handling runs, so it is already gone even if
        // that handling throws.
        super.onError(e);
    }
}
