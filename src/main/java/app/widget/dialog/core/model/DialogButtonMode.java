package app.widget.dialog.core.model;

/**
 * Which buttons a dialog shows: BOTH shows the positive and the negative button.
 */
public enum DialogButtonMode {
    BOTH
}
