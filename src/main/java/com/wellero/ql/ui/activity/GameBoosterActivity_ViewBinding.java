/*
 * Binds GameBoosterActivity's views and routes its taps: the booster button calls gameBooster, and
 * both the selected-game panel and the game container call selectGame. Each view that takes a
 * listener is fetched as a plain View, given the listener, and then cast into its typed field.
 * Every lookup throws if the id is missing or the view has the wrong type, and unbind clears
 * nothing.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class GameBoosterActivity_ViewBinding implements Unbinder {
    public GameBoosterActivity_ViewBinding(GameBoosterActivity gameBoosterActivity, View view) {
        View boosterButton = Utils.findRequiredView(view, R.id.btn_game_booster, StringDecoder.decode(new byte[]{}, new byte[]{}));
        gameBoosterActivity.btnBooster = Utils.castView(boosterButton, R.id.btn_game_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        // refreshViews disables btnBooster while no game is stored, and a disabled view does not
        // deliver clicks, so gameBooster runs only once a game has been selected.
        boosterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                gameBoosterActivity.gameBooster();
            }
        });
        gameBoosterActivity.rvSelectedGameList = Utils.findRequiredViewAsType(view, R.id.rv_selected_game_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        gameBoosterActivity.llAddGameContainer = Utils.findRequiredViewAsType(view, R.id.ll_add_game_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        View selectedGameView = Utils.findRequiredView(view, R.id.ll_selected_game, StringDecoder.decode(new byte[]{}, new byte[]{}));
        gameBoosterActivity.llSelectedGameContainer = Utils.castView(selectedGameView, R.id.ll_selected_game, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        // Tapping the selected-game panel reopens the permission and picker flow, so the selection
        // can be changed. Debouncing means one quick burst of taps starts only one request.
        selectedGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                gameBoosterActivity.selectGame();
            }
        });
        gameBoosterActivity.tvAddGameTips = Utils.findRequiredViewAsType(view, R.id.tv_add_game_tips, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        gameBoosterActivity.tvSelectedGameTips = Utils.findRequiredViewAsType(view, R.id.tv_selected_game_tips, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        gameBoosterActivity.rlGameSpeedAds = Utils.findRequiredViewAsType(view, R.id.rl_game_speed_ads, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        gameBoosterActivity.tvDoubleSpeedUp = Utils.findRequiredViewAsType(view, R.id.tv_double_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        gameBoosterActivity.tvFreeUse = Utils.findRequiredViewAsType(view, R.id.tv_free_use, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        // ll_game_container has no field of its own; its listener is held only by the view and
        // gives a second way into selectGame.
        Utils.findRequiredView(view, R.id.ll_game_container, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                gameBoosterActivity.selectGame();
            }
        });
    }

    public void unbind() {
    }
}
