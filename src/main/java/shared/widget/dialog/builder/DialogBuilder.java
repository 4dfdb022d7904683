/*
 * Collects a dialog's settings into one DialogParams through chained setters, each writing one
 * field and returning the same builder. build then passes that params object, its cancelable flag
 * and the action listener to a new DynamicDialogFragment. create sets the title first, and later
 * setters may overwrite any field, the title included. Fields never set keep DialogParams'
 * defaults: BOTH buttons, cancelable, and cancelable on an outside touch.
 */
package shared.widget.dialog.builder;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import app.widget.dialog.core.model.DialogButtonMode;
import shared.widget.dialog.builder.options.DialogAction;
import shared.widget.dialog.builder.options.DialogStyle;
import shared.widget.dialog.builder.params.DialogParams;

/**
 * Builds a DynamicDialogFragment: title, icon, text, buttons, style, and the listener told which button
 * was used.
 */
public class DialogBuilder {

    /** Told POSITIVE or NEGATIVE when the dialog is answered. */
    public interface OnActionListener {
        void invoke(DialogAction action);
    }

    /**
     * Created once per builder and filled in place by every setter; build hands this same instance
     * to the fragment.
     */
    private final DialogParams params = new DialogParams();
    private OnActionListener listener;

    public static DialogBuilder create(String title) {
        DialogBuilder builder = new DialogBuilder();
        builder.params.title = title;
        return builder;
    }

    public DialogBuilder setTitle(String title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setIcon(int icon) {
        params.icon = icon;
        return this;
    }

    public DialogBuilder setContent(DialogContent content) {
        // Only the text is copied out, so later setText calls on the DialogContent do not reach
        // the dialog; a null content throws NullPointerException here.
        params.content = content.getText();
        return this;
    }

    public DialogBuilder setContent(String content) {
        params.content = content;
        return this;
    }

    public DialogBuilder setStyle(DialogStyle style) {
        params.style = style;
        return this;
    }

    public DialogBuilder setButtonMode(DialogButtonMode buttonMode) {
        params.buttonMode = buttonMode;
        return this;
    }

    public DialogBuilder setPositiveText(String text) {
        params.positiveText = text;
        return this;
    }

    public DialogBuilder setNegativeText(String text) {
        params.negativeText = text;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        params.canceledOnTouchOutside = cancel;
        return this;
    }

    public DialogBuilder setListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    public DynamicDialogFragment build() {
        DynamicDialogFragment fragment = new DynamicDialogFragment();
        fragment.setParams(params);
        // Cancelable reaches the fragment directly as well as through params, while
        // canceledOnTouchOutside travels only inside params.
        fragment.setCancelable(params.cancelable);
        // Stays null if setListener was never called.
        fragment.setListener(listener);
        return fragment;
    }
}
