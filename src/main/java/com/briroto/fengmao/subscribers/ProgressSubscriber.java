package com.briroto.fengmao.subscribers;

import android.content.Context;
import android.widget.Toast;

import com.briroto.fengmao.widget.MyProgressDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 带进度框的Subscriber: 开始时显示, 完成或出错时关闭
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    private MyProgressDialog mProgressDialog;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(context, "请稍等...");
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dissmiss();
            mProgressDialog = null;
        }
    }

    /**
     * 订阅开始时显示进度框
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        String message = e.getMessage() == null ? "" : e.getMessage();
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (message.contains("Unable to resolve host ") ||
                message.contains("No address associated with hostname ")) {
            Toast.makeText(context, "网络中断", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "error:" + message, Toast.LENGTH_SHORT).show();
        }
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError();
        }
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
