/*
 * Callback pair: onNext receives a result value, and onError signals a failure without passing its
 * cause.
 */
package com.briroto.fengmao.subscribers;

/**
 * 请求结果回调
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError();
}
