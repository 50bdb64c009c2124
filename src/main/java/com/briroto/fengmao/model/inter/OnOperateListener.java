/*
 * Callback reporting an operation's outcome: a failure message, or a typed result.
 */
package com.briroto.fengmao.model.inter;

/**
 * @功能描述 操作结果回调
 */
public interface OnOperateListener<T> {
    void onFailure(String result);

    void onSuccess(T result);
}
