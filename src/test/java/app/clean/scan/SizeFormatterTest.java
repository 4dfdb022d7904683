/*
 * Checks that formatSize keeps dividing by 1024 while a larger unit fits and prints only the
 * number, with grouping and at most one decimal.
 */
package app.clean.scan;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class SizeFormatterTest {

    @Test
    public void scalesBytesToTheLargestUnitBelowTheSize() {
        Locale saved = Locale.getDefault();
        // US fixes comma grouping and dot decimals; the saved default is restored in finally.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,023", SizeFormatter.formatSize(1023));
            assertEquals("1", SizeFormatter.formatSize(1024));
            assertEquals("1.5", SizeFormatter.formatSize(1536));
            assertEquals("1,023", SizeFormatter.formatSize(1024L * 1024 - 1024));
            assertEquals("1", SizeFormatter.formatSize(1024L * 1024));
            assertEquals("2.5", SizeFormatter.formatSize(1024L * 1024 * 1024 * 5 / 2));
            // 2048 GiB still prints 2,048, so scaling stops at the third division.
            assertEquals("2,048", SizeFormatter.formatSize(1024L * 1024 * 1024 * 2048));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
