package com.custom.dynamic.uicomponents;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment that shows what its params describe. Params live in memory only, so a dialog the
 * system re-creates without them closes itself.
 */
public class BaseDialogFragment<P> extends DialogFragment {
    protected P params;

    public void setParams(P params) {
        this.params = params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (params == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }
}
