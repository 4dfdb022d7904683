package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import binding.internal.ClickListener;
import binding.internal.ViewFinder;

import core.app.common.StringDecoder;

public class GameBoosterActivity_ViewBinding implements Unbinder {
    public GameBoosterActivity_ViewBinding(GameBoosterActivity gameBoosterActivity, View view) {
        View findRequiredView = ViewFinder.findRequiredView(view, R.id.btn_game_booster, StringDecoder.decode(new byte[]{}, new byte[]{}));
        gameBoosterActivity.btnBooster = ViewFinder.findViewAsType(findRequiredView, R.id.btn_game_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        findRequiredView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                gameBoosterActivity.gameBooster();
            }
        });
        gameBoosterActivity.rvSelectedGameList = ViewFinder.findRequiredViewAsType(view, R.id.rv_selected_game_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        gameBoosterActivity.llAddGameContainer = ViewFinder.findRequiredViewAsType(view, R.id.ll_add_game_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        View findRequiredView2 = ViewFinder.findRequiredView(view, R.id.ll_selected_game, StringDecoder.decode(new byte[]{}, new byte[]{}));
        gameBoosterActivity.llSelectedGameContainer = ViewFinder.findViewAsType(findRequiredView2, R.id.ll_selected_game, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        findRequiredView2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                gameBoosterActivity.selectGame();
            }
        });
        gameBoosterActivity.tvAddGameTips = ViewFinder.findRequiredViewAsType(view, R.id.tv_add_game_tips, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        gameBoosterActivity.tvSelectedGameTips = ViewFinder.findRequiredViewAsType(view, R.id.tv_selected_game_tips, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        gameBoosterActivity.rlGameSpeedAds = ViewFinder.findRequiredViewAsType(view, R.id.rl_game_speed_ads, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        gameBoosterActivity.tvDoubleSpeedUp = ViewFinder.findRequiredViewAsType(view, R.id.tv_double_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        gameBoosterActivity.tvFreeUse = ViewFinder.findRequiredViewAsType(view, R.id.tv_free_use, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        ViewFinder.findRequiredView(view, R.id.ll_game_container, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                gameBoosterActivity.selectGame();
            }
        });
    }

    public void unbind() {
    }
}
