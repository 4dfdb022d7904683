/*
 * Shows a dialog fragment built from the npermission_grab_red_dialog layout, whose btn_clear view
 * closes it. onCreateView inflates the layout, onViewCreated wires the button to dismissOnClick,
 * and onStart clears the window background so only the layout itself is drawn. viewCache is
 * emptied when the view is destroyed.
 */
package com.wellero.ql.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.cqsqx.ql.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NPermissionGrabRedDialog extends AppCompatDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.npermission_grab_red_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_clear).setOnClickListener((clicked) -> {
            dismissOnClick(this, clicked);
        });
    }

    /**
     * The dialog is passed in explicitly; the clicked view is ignored.
     */
    public static final void dismissOnClick(NPermissionGrabRedDialog dialog, View view) {
        dialog.dismiss();
    }

    public void onStart() {
        super.onStart();
        // Relies on the fragment showing as a dialog: getDialog returns null otherwise, and the
        // getWindow call would then throw.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background lets rounded or partly clear areas of the layout show
        // what lies behind the dialog.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        viewCache.clear();
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
