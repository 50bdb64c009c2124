/*
 * One top-up tab's display state: label, selected flag and icon resource id, all filled through
 * setters after construction.
 */
package com.briroto.fengmao.model;

/**
 * 充值页签(标题、图标、是否选中)
 */
public class ChongzhiTitle {
    private String title;
    private boolean isChecked;
    /** 图标的 drawable 资源 id */
    private int tabImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getTabImage() {
        return tabImage;
    }

    public void setTabImage(int tabImage) {
        this.tabImage = tabImage;
    }
}
