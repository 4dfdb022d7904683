/*
 * Supplies a new ResidueScanner on each invoke; ResidueCleanActivity passes the shared INSTANCE to
 * a Kotlin lazy, so its presenter is built on first use.
 */
package com.wellero.ql.ui.activity;

import app.residue.ResidueScanner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<ResidueScanner> implements Function0<ResidueScanner> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public final ResidueScanner invoke() {
        return new ResidueScanner();
    }
}
