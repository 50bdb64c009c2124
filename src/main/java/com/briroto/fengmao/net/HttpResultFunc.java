package com.briroto.fengmao.net;

import rx.functions.Func1;

/**
 * 统一处理 HttpResult: code 不为 0 时抛出 ApiException, 否则取出 data (可能为 null)
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        if (httpResult == null) {
            throw new ApiException("服务器返回数据为空");
        }
        if (httpResult.getCode() != 0) {
            throw new ApiException(httpResult.getMessage());
        }
        return httpResult.getData();
    }
}
