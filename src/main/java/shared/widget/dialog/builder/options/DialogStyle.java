package shared.widget.dialog.builder.options;

/**
 * Dialog looks: FRAMEWORK_DIALOG_POSITIVE_RED paints the positive button red.
 */
public enum DialogStyle {
    FRAMEWORK_DIALOG_POSITIVE_RED
}
