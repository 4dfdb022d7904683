package com.wellero.ql.adstate;

/**
 * Top-level alias of the app's R.id entries that the code imports as com.wellero.ql.adstate.R$id.
 */
public final class R$id {
    public static final int animation_view = com.cqsqx.ql.R.id.animation_view;
    public static final int main_content = com.cqsqx.ql.R.id.main_content;
}
