package lib.perm.tips.dialog.item.model;

/**
 * Marks characters [start, end) of a tip line: in the given colour, or bold when the colour is null.
 */
public class TipItem {
    public final int start;
    public final int end;
    public final Integer color;

    public TipItem(int start, int end, Integer color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
