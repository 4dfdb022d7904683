/*
 * Mutable holder for one installed app's row: name, package, icon, first-install and recent-use
 * times, two long values named cache and data, and a selection flag. Each field has a plain getter
 * and setter with no checks.
 */
package com.wellero.ql.model;

import android.graphics.drawable.Drawable;

public class AppFileModel {
    /**
     * Defaults to false, so a new row starts unselected.
     */
    private boolean select;//是否选中

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private String name;
    private long cache;
    private String pkg;
    private long firstInstall; //  第一次安装时间
    private long recentUse; // 最近使用时间
    private Drawable icon; // 图标
    private long data;

    public long getCache() {
        return cache;
    }

    public long getData() {
        return data;
    }

    public long getFirstInstall() {
        return firstInstall;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public long getRecentUse() {
        return recentUse;
    }

    public void setCache(long cache) {
        this.cache = cache;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setFirstInstall(long firstInstall) {
        this.firstInstall = firstInstall;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setRecentUse(long recentUse) {
        this.recentUse = recentUse;
    }
}
