/* Stand-in for Tencent MMKV (native only, cannot run on the JVM): a working in-memory key-value store for this process; needs no Context, so no initialize() step. */
package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();

    private final Map<String, Boolean> booleans = new ConcurrentHashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, boolean value) {
        booleans.put(key, value);
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Boolean value = booleans.get(key);
        return value == null ? defaultValue : value;
    }
}
