package shared.widget.dialog.builder.options;

/**
 * The button a dialog was answered with (a cancel counts as NEGATIVE).
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
