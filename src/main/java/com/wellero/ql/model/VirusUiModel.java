/*
 * Holds one int category, with VirusType supplying the constants 0, 1 and 2, a setter that returns
 * this for chaining, and a toString that appends the number and a closing brace.
 */
package com.wellero.ql.model;

import app.clean.core.StringDecoder;

public class VirusUiModel {

    public static class VirusType {
        public static final int PRIVACY = 0;
        public static final int NETWORK = 1;
        public static final int SECURITY = 2;

        /**
         * Always throws, so VirusType cannot be instantiated.
         */
        private VirusType() {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int virusType;

    public int getVirusType() {
        return virusType;
    }

    public VirusUiModel setVirusType(int virusType) {
        this.virusType = virusType;
        return this;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + virusType + "}";
    }
}
