/*
 * Generic holder for the server's JSON envelope as Gson fills it: an int status code, a message
 * and a typed data payload.
 */
package com.briroto.fengmao.net;

/**
 * 接口统一返回格式: {"code":0,"message":"...","data":...}, code 为 0 表示成功
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
