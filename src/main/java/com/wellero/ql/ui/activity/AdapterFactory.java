/*
 * Supplies a new SecurityEntryAdapter whenever invoked, as a zero-argument Kotlin function; its
 * single shared INSTANCE feeds a lazy initializer.
 */
package com.wellero.ql.ui.activity;

import app.clean.adapter.SecurityEntryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<SecurityEntryAdapter> implements Function0<SecurityEntryAdapter> {
    public AdapterFactory() {
        super(0);
    }

    @Override
    public final SecurityEntryAdapter invoke() {
        return new SecurityEntryAdapter();
    }

    public static final AdapterFactory INSTANCE = new AdapterFactory();
}
