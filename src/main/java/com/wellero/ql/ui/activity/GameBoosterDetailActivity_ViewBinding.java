/*
 * Finds the rv_game_list view under the given root and assigns it to the activity's rvGameList
 * field as an LRecyclerView; unbind does nothing.
 */
package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import app.clean.core.StringDecoder;

public class GameBoosterDetailActivity_ViewBinding implements Unbinder {
    public GameBoosterDetailActivity_ViewBinding(GameBoosterDetailActivity target, View source) {
        target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), LRecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
