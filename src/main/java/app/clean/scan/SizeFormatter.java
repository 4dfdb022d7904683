/*
 * Turns a byte count into a display string by choosing a unit from 1024-based thresholds and
 * formatting the scaled value with a DecimalFormat pattern followed by a unit suffix, both decoded
 * strings.
 */
package app.clean.scan;

import java.text.DecimalFormat;

import app.clean.core.StringDecoder;

/**
 * 格式化文件大小为可读字符串
 */
public class SizeFormatter {

    public static String formatSize(long size) {
        // Zero gets a fixed decoded string. Negative values fall into the bytes branch below.
        if (size == 0) return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (size < 1024) {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format((double) size)
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // For example, 1,536 bytes is scaled to 1.5 before the pattern formats it.
        if (size < 1024 * 1024) {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(size / 1024.0)
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an int, so this comparison does
        // not overflow.
        if (size < 1024 * 1024 * 1024) {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(size / (1024 * 1024.0))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(size / (1024 * 1024 * 1024.0))
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
