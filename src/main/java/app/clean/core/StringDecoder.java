package app.clean.core;

import java.nio.charset.StandardCharsets;

/**
 * Returns the given bytes as UTF-8 text. It applies no key and decodes nothing,
 * so the hidden strings stay hidden (empty arrays give "").
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
