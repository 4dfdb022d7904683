/*
 * Builds the tip dialog from a title resource and the styled text collected in a TipDialogBuilder.
 */
package lib.perm.request.dialog;

import android.app.Activity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import lib.perm.tips.dialog.TipDialogBuilder;
import shared.widget.dialog.builder.DialogBuilder;
import shared.widget.dialog.builder.DialogContent;

/**
 * Makes the tip dialog shown before a permission is asked for.
 */
public final class TipDialogFactory {

    private TipDialogFactory() {
    }

    /**
     * The builder's spans stay in the text, so its marked parts appear in the dialog body.
     */
    public static DynamicDialogFragment create(Activity activity, int titleRes, TipDialogBuilder tips) {
        return DialogBuilder.create(activity.getString(titleRes))
                .setContent(DialogContent.create().setText(tips.getText()))
                .build();
    }
}
