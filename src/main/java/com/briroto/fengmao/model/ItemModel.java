/*
 * Pairs a list item's view type with its untyped payload; the type decides how the data is read.
 */
package com.briroto.fengmao.model;

/**
 * 列表项: type 为 1001 价格项, 1002 输入项
 */
public class ItemModel {
    private int type;
    private Object data;

    public ItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
