/*
 * A mutable record of one file: its name, size, a boolean status and its path. It is Serializable,
 * so it can be put in a Bundle or an Intent.
 */
package com.wellero.ql.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class RubbishFileModel implements Serializable {
    private String name;
    private long size;
    private boolean status;
    private String path;
    /**
     * A Drawable is not serializable, so this field is transient. After deserialization it is null
     * and must be set again, while the other fields carry over.
     */
    private transient Drawable icon;

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
