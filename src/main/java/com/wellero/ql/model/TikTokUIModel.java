/*
 * A plain mutable bean. mb holds the size already formatted as text, so nothing here converts or
 * adds up sizes.
 */
package com.wellero.ql.model;

/**
 * One scanned video-cache category: label, size text and state (0 scanning, 1 done).
 */
public class TikTokUIModel {
    private String text;
    private String mb;
    /**
     * A new instance starts at 0, so it reads as scanning until setStatus is called.
     */
    private int status;

    public String getText() {
        return text;
    }

    public String getMb() {
        return mb;
    }

    public int getStatus() {
        return status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
