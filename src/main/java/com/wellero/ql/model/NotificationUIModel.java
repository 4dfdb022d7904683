/*
 * A mutable holder with plain getters and setters and no checks. It stores an icon id, title,
 * text, package name and a long time. Each field stays 0 or null until its setter runs, so readers
 * must allow for null strings.
 */
package com.wellero.ql.model;

/**
 * An intercepted notification.
 */
public class NotificationUIModel {
    private int icon;
    private String title;
    private String text;
    private String pkg;
    private long time;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getPkg() {
        return pkg;
    }

    public long getTime() {
        return time;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
