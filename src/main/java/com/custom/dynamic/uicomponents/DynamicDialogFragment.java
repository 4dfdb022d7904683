/*
 * Builds a framework AlertDialog from the DialogParams held by the base class and reports each
 * outcome to one OnActionListener. onCreateDialog reads the text, icon, buttons and outside-touch
 * setting from the params. onStart recolours the positive button after the dialog is shown. Both
 * button lambdas and onCancel go through dispatch, which drops the action when no listener is set.
 */
package com.custom.dynamic.uicomponents;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.widget.dialog.core.model.DialogButtonMode;
import shared.widget.dialog.builder.DialogBuilder;
import shared.widget.dialog.builder.options.DialogAction;
import shared.widget.dialog.builder.options.DialogStyle;
import shared.widget.dialog.builder.params.DialogParams;

/**
 * Dialog with title, icon, text and positive / negative buttons; tells its listener which one was used
 * (a cancel counts as NEGATIVE).
 */
public class DynamicDialogFragment extends BaseDialogFragment<DialogParams> {
    private DialogBuilder.OnActionListener listener;

    public void setListener(DialogBuilder.OnActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(params.title)
                .setMessage(params.content)
                .setPositiveButton(params.positiveText != null ? params.positiveText : getString(android.R.string.ok),
                        (dialog, which) -> dispatch(DialogAction.POSITIVE));
        // An icon value of 0 leaves the dialog without an icon.
        if (params.icon != 0) {
            builder.setIcon(params.icon);
        }
        // Only BOTH adds the negative button, so any other mode, including null, gives a dialog
        // with a single positive button.
        if (params.buttonMode == DialogButtonMode.BOTH) {
            builder.setNegativeButton(params.negativeText != null ? params.negativeText : getString(android.R.string.cancel),
                    (dialog, which) -> dispatch(DialogAction.NEGATIVE));
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getButton returns the button only after the dialog has been shown, and super.onStart
        // shows it. That is why the colour is set here and not in onCreateDialog.
        if (params != null && params.style == DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED) {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back presses and outside taps report NEGATIVE, just like the negative button. A button
        // click dismisses the dialog rather than cancelling it, so the same close never dispatches
        // twice.
        dispatch(DialogAction.NEGATIVE);
    }

    private void dispatch(DialogAction action) {
        if (listener != null) {
            listener.invoke(action);
        }
    }
}
