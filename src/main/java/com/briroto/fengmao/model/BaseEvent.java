/*
 * An EventBus message: an int type saying what happened, plus either a map or a string as payload.
 * Each constructor sets one payload, leaving the other null, so receivers must use the getter that
 * matches the type.
 */
package com.briroto.fengmao.model;

import java.util.HashMap;

/**
 * EventBus 事件: 由 BaseActivity / BaseFragment 收到后交给 updateChildUI
 */
public class BaseEvent<T> {
    /** 事件类型 */
    private int msgType;
    /** 附带的数据 */
    private HashMap<String, Object> hashMap;
    /** 附带的字符串(如手机号) */
    private String key;

    public BaseEvent(int msgType) {
        this.msgType = msgType;
    }

    public BaseEvent(HashMap<String, Object> hashMap, int msgType) {
        this.hashMap = hashMap;
        this.msgType = msgType;
    }

    public BaseEvent(int msgType, String key) {
        this.msgType = msgType;
        this.key = key;
    }

    public int getMsgType() {
        return msgType;
    }

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public String getKey() {
        return key;
    }
}
