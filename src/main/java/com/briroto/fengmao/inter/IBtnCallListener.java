/*
 * Single-method callback that a child page calls to make its host switch pages.
 */
package com.briroto.fengmao.inter;

/**
 * 子页面通知主界面切换到充值页
 */
public interface IBtnCallListener {
    void turntoIndex();
}
