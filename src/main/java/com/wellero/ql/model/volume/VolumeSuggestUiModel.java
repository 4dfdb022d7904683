/*
 * Volume list item for a suggested volume preset. It carries an icon resource, a title, a volume
 * level and a type that is meant to be one of the four VOLUME_ codes. Every field can be changed
 * through a setter. toString joins the fields with decoded labels between them.
 */
package com.wellero.ql.model.volume;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.clean.core.StringDecoder;

public class VolumeSuggestUiModel implements VolumeUiModel {
    /**
     * Type codes run from 0 to 3. Nothing in this class checks at runtime that volumeType falls in
     * that range.
     */
    public static final int VOLUME_REST = 3;
    public static final int VOLUME_SONG = 0;
    public static final int VOLUME_VIDEO = 1;
    public static final int VOLUME_WORK = 2;
    private int iconRes;
    private String suggestTitle;
    private int suggestVolume;
    private int volumeType;

    /**
     * Stores each argument as given, with no range check on suggestVolume or volumeType.
     */
    public VolumeSuggestUiModel(final int iconRes, final String suggestTitle, final int suggestVolume, @VolumeSuggestType final int volumeType) {
        this.iconRes = iconRes;
        this.suggestTitle = suggestTitle;
        this.suggestVolume = suggestVolume;
        this.volumeType = volumeType;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getSuggestTitle() {
        return this.suggestTitle;
    }

    public int getSuggestVolume() {
        return this.suggestVolume;
    }

    @VolumeSuggestType
    public int getVolumeType() {
        return this.volumeType;
    }

    public void setIconRes(final int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSuggestTitle(final String suggestTitle) {
        this.suggestTitle = suggestTitle;
    }

    public void setSuggestVolume(final int suggestVolume) {
        this.suggestVolume = suggestVolume;
    }

    public void setVolumeType(@VolumeSuggestType final int volumeType) {
        this.volumeType = volumeType;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + this.iconRes + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.suggestTitle + '\'' + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.suggestVolume + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.volumeType + '}';
    }

    /**
     * SOURCE retention drops this annotation during compilation. It only marks, for readers and
     * source tools, which fields, parameters and methods should carry a VOLUME_ code.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
    public @interface VolumeSuggestType {
    }
}
