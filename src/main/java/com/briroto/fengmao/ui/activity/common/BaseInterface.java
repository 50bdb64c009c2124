/*
 * Gives outside code the host activity and a way to ask it to release its resources.
 */
package com.briroto.fengmao.ui.activity.common;

import android.app.Activity;

/**
 * 外部调用接口
 */
public interface BaseInterface {

    Activity getThis();

    void clearResource();
}
