/*
 * Describes one file row in a cleanup list: name, path, size, modification time and selection
 * flag, plus a drawable resource id picked from the path. The constructor stores the fields and
 * then calls setupDefaultDrawable, which asks CategoryRegistry whether the path is audio, has one
 * specific extension, or is an image or video. The setters return this for chaining. setFilePath
 * does not pick the drawable again, so defaultDrawable follows the constructor's path unless
 * setDefaultDrawable changes it.
 */
package com.wellero.ql.model;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;
import app.clean.CategoryRegistry;

public class CleanUpUiModel {
    private String fileName;
    private boolean isSelected;
    private long fileSize;
    private long lastModified;
    private String filePath;
    private int defaultDrawable;

    public CleanUpUiModel(String fileName, String filePath, long fileSize, long lastModified, boolean isSelected) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.isSelected = isSelected;
        setupDefaultDrawable(filePath);
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDefaultDrawable(int defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public CleanUpUiModel setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public CleanUpUiModel setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public CleanUpUiModel setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public CleanUpUiModel setLastModified(long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public CleanUpUiModel setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    @Override
    public String toString() {
        // Each value follows a decoded label. A quote follows name, path and size, and a closing
        // brace ends the text.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + fileName + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + filePath + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + fileSize + '\'' +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + lastModified +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + isSelected +
                '}';
    }
    private void setupDefaultDrawable(String filePath) {
        // The extension is worked out up front but is used only by the second test.
        String extension = CategoryRegistry.extensionOf(filePath);
        // ic_download stays when no category matches
        this.defaultDrawable = R.drawable.ic_download;
        // The tests run in order, so the first match wins. For example, a path that
        // CategoryRegistry counts as both audio and image gets ic_amr.
        int defaultDrawable;
        if (CategoryRegistry.isAudio(filePath)) {
            defaultDrawable = R.drawable.ic_amr;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(extension)) {
            defaultDrawable = R.drawable.ic_emoj;
        } else if (CategoryRegistry.isImage(filePath)) {
            defaultDrawable = R.drawable.ic_image;
        } else if (CategoryRegistry.isVideo(filePath)) {
            defaultDrawable = R.drawable.ic_video;
        } else {
            // Returning here keeps the ic_download value set above.
            return;
        }
        this.defaultDrawable = defaultDrawable;
    }
}
