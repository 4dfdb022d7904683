package com.wellero.ql.adstate;

/**
 * Top-level alias of the app's R.string entries that the code imports as com.wellero.ql.adstate.R$string.
 */
public final class R$string {
    public static final int permission_request_dialog_title = com.cqsqx.ql.R.string.permission_request_dialog_title;
}
