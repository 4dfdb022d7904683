/*
 * Serializable holder for one group of rubbish files: a RubbishFileModel list plus a long size, a
 * text, an int type and a boolean status, all set and read through plain accessors.
 */
package com.wellero.ql.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RubbishUiModel implements Serializable {
    private ArrayList<RubbishFileModel> list;

    private long mb;
    private String text;
    private int type;
    private boolean status;

    public long getMb() {
        return mb;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Stores the caller's list reference, so later changes made to that list show here too.
     */
    public void setList(ArrayList<RubbishFileModel> list) {
        this.list = list;
    }

    public ArrayList<RubbishFileModel> getList() {
        return list;
    }

    public void setMb(long mb) {
        this.mb = mb;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
