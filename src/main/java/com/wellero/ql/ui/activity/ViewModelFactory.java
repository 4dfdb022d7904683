/*
 * Supplies a new CleanMoreViewModel whenever invoked, as a zero-argument Kotlin function.
 * CleanMoreActivity passes INSTANCE to a lazy initializer, creating one view model per activity.
 */
package com.wellero.ql.ui.activity;

import com.wellero.ql.model.viewmodel.CleanMoreViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda<CleanMoreViewModel> implements Function0<CleanMoreViewModel> {
    public ViewModelFactory() {
        super(0);
    }

    @Override
    public final CleanMoreViewModel invoke() {
        return new CleanMoreViewModel();
    }

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();
}
