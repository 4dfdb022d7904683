package com.wellero.ql.ui.activity;

import app.residue.ResidueScanner;

import q.v.c.Function0;
import q.v.d.Lambda;

public final class PresenterFactory extends Lambda<ResidueScanner> implements Function0<ResidueScanner> {
    public static final PresenterFactory instance = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public final ResidueScanner invoke() {
        return new ResidueScanner();
    }
}
