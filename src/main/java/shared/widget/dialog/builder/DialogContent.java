/*
 * Holds one dialog text behind a chained setter; it starts empty, so getText returns null only
 * after setText(null).
 */
package shared.widget.dialog.builder;

/**
 * The text of a dialog.
 */
public class DialogContent {
    private CharSequence text = "";

    public static DialogContent create() {
        return new DialogContent();
    }

    public DialogContent setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public CharSequence getText() {
        return text;
    }
}
