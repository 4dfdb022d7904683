/*
 * Collects tips into one styled text that the tip dialog factory shows.
 */
package lib.perm.tips.dialog;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import lib.perm.tips.dialog.item.model.TipItem;

/**
 * The text of a permission tip dialog: one line per tip, each with its marked part.
 */
public class TipDialogBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public static TipDialogBuilder newInstance() {
        return new TipDialogBuilder();
    }

    public TipDialogBuilder addTip(String tip, TipItem item) {
        // Adds a line break between tips but not before the first.
        if (text.length() > 0) {
            text.append('\n');
        }
        // Span indexes are relative to the tip, so they are shifted by the text already collected.
        int offset = text.length();
        text.append(tip);
        if (item != null) {
            // Indexes are clamped to the tip: for "abc" with a range of 1 to 10, the span covers
            // "bc".
            int start = offset + Math.min(item.start, tip.length());
            int end = offset + Math.min(item.end, tip.length());
            // An empty or reversed range adds no span.
            if (start < end) {
                Object span = item.color != null ? new ForegroundColorSpan(item.color) : new StyleSpan(Typeface.BOLD);
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public CharSequence getText() {
        return text;
    }
}
