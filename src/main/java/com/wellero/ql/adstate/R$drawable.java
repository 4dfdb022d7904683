package com.wellero.ql.adstate;

/**
 * Top-level alias of the app's R.drawable entries that the code imports as com.wellero.ql.adstate.R$drawable.
 */
public final class R$drawable {
    public static final int bg_wall_preview = com.cqsqx.ql.R.drawable.bg_wall_preview;
}
