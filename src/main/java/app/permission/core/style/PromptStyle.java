package app.permission.core.style;

/**
 * How a permission request prompts before asking the system: NONE asks at once (a tip dialog only when a
 * dialog factory is set), DIALOG shows the tip dialog on the requesting activity first, MAIN_DIALOG shows it
 * on the activity currently on top.
 */
public enum PromptStyle {
    NONE,
    DIALOG,
    MAIN_DIALOG
}
