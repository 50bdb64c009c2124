/*
 * Mutable holder for a page number and a per-page count. Both are stored exactly as given, with no
 * range check, and both read 0 until set.
 */
package com.briroto.fengmao.net.request;

/**
 * 分页请求：page 从 1 开始，count 是每页条数。
 */
public class PageRequest {
    private int page;
    private int count;

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public int getCount() {
        return count;
    }
}
