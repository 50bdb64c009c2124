/*
 * Subscriber that passes each emitted value to an optional SubscriberOnNextListener and shows no
 * progress UI. On error it shows a Toast worded by the kind of failure, then tells the listener.
 * Completion does nothing.
 */
package com.briroto.fengmao.net;

import android.content.Context;
import android.widget.Toast;

import com.briroto.fengmao.subscribers.SubscriberOnNextListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 不带进度回调提示Subscriber
 */
public class NoProgressSubcriber<T> extends Subscriber<T> {
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private Context context;
    public NoProgressSubcriber(Context context, SubscriberOnNextListener mSubscriberOnNextListener) {
        this.context = context;
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A null message becomes empty, so the contains checks below never see null.
        String message = e.getMessage() == null ? "" : e.getMessage();
        // Timeouts and refused connections share one message, and DNS failures are matched by
        // message text.
        if(e instanceof SocketTimeoutException){
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        }else if(e instanceof ConnectException){
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        }else if(message.contains("Unable to resolve host ") ||
                message.contains("No address associated with hostname ")){
            Toast.makeText(context, "网络中断", Toast.LENGTH_SHORT).show();
        }else {
            if(message.contains("登录已过期，请重新登录")){
            }
            Toast.makeText(context, "error:"+message, Toast.LENGTH_SHORT).show();
        }
        // The listener is told only after the Toast, and only if one was given.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError();
        }
    }

    @Override
    public void onNext(T t) {
        // A null listener means emitted values are dropped.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
