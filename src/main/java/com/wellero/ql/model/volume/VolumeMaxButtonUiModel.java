/*
 * Volume list item holding one mutable button status string, with a toString that adds a decoded
 * prefix and a closing quote and brace.
 */
package com.wellero.ql.model.volume;

import app.clean.core.StringDecoder;

public class VolumeMaxButtonUiModel implements VolumeUiModel {
    private String buttonStatus;

    public String getButtonStatus() {
        return this.buttonStatus;
    }

    public void setButtonStatus(final String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + this.buttonStatus + '\'' + '}';
    }
}
