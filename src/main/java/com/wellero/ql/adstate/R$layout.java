package com.wellero.ql.adstate;

/**
 * Top-level alias of the app's R.layout entries that the code imports as com.wellero.ql.adstate.R$layout.
 */
public final class R$layout {
    public static final int activity_p = com.cqsqx.ql.R.layout.activity_p;
    public static final int receive_red_packet_packet = com.cqsqx.ql.R.layout.receive_red_packet_packet;
}
