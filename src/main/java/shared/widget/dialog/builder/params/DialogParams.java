package shared.widget.dialog.builder.params;

import app.widget.dialog.core.model.DialogButtonMode;
import shared.widget.dialog.builder.options.DialogStyle;

/**
 * What a DynamicDialogFragment shows; null button texts fall back to OK / Cancel.
 */
public class DialogParams {
    public CharSequence title;
    public int icon;
    public CharSequence content;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public DialogStyle style;
    public DialogButtonMode buttonMode = DialogButtonMode.BOTH;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
}
