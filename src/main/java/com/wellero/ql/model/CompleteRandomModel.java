/*
 * Immutable holder of three int values and a goPager string, all set once in the constructor.
 * Implementing Serializable lets it be written with Java serialization.
 */
package com.wellero.ql.model;

import java.io.Serializable;

public class CompleteRandomModel implements Serializable {
    private String goPager;
    private int title;
    private int content;
    private int res;

    public CompleteRandomModel(int title, int content, int res, String goPager) {
        this.title = title;
        this.content = content;
        this.res = res;
        this.goPager = goPager;
    }

    public int getContent() {
        return content;
    }

    public String getGoPager() {
        return goPager;
    }

    public int getRes() {
        return res;
    }

    public int getTitle() {
        return title;
    }
}
