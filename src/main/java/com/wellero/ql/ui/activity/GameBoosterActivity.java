/*
 * Lets the user pick games and then launch a speed-up screen. start skips straight to
 * CompleteActivity when FeatureGate reports the speed-up as done; otherwise initData draws the
 * screen from the stored game list through refreshViews. Tapping a game area runs selectGame,
 * which asks for a permission. If it is granted, GameBoosterDetailActivity opens for a result; if
 * it is denied, this screen closes. When the picker returns, onActivityResult reloads the list and
 * redraws, and the booster button is enabled only while at least one game is stored.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;

import java.util.Arrays;
import java.util.List;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.adapter.SelectedGameAdapter;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import core.app.common.view.recycler.decoration.GridSpaceDecoration;
import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import app.permission.core.style.PromptStyle;

public class GameBoosterActivity extends BaseActivity {
    /**
     * Key under which ActivityTracker holds the selected-game list as a single string.
     */
    public static final String selectedGamesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.btn_game_booster)
    public LinearLayout btnBooster;
    @BindView(R.id.ll_add_game_container)
    public LinearLayout llAddGameContainer;
    @BindView(R.id.ll_selected_game)
    public LinearLayout llSelectedGameContainer;
    @BindView(R.id.rl_game_speed_ads)
    public RelativeLayout rlGameSpeedAds;
    @BindView(R.id.rv_selected_game_list)
    public RecyclerView rvSelectedGameList;
    /**
     * Cached copy of the cleaned list from loadSelectedGames; refreshViews splits it into items
     * for the adapter.
     */
    public String selectedGames;
    @BindView(R.id.tv_add_game_tips)
    public TextView tvAddGameTips;
    @BindView(R.id.tv_double_speed_up)
    public TextView tvDoubleSpeedUp;
    @BindView(R.id.tv_free_use)
    public TextView tvFreeUse;
    @BindView(R.id.tv_selected_game_tips)
    public TextView tvSelectedGameTips;

    /**
     * Passed to startActivityForResult and matched in onActivityResult, so only the picker's
     * return triggers a reload.
     */
    public int requestCode = 1024;

    public static void start(Context context) {
        // When the speed-up is already done, the booster screen is never opened; CompleteActivity
        // is shown with its flag set to false instead.
        if (FeatureGate.isGameSpeedUpDone(context)) {
            CompleteActivity.startPageWithFlag(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            return;
        }
        Intent intent = new Intent(context, GameBoosterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onPermissionGranted(List list) {
        openGamePicker();
    }

    private void onPermissionDenied(List list) {
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_game_speed_up;
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.game_speed_up));
        refreshViews();
    }

    @OnClick
    public void selectGame() {
        // The click is logged before the permission flow starts, so it is tracked even if the
        // permission is then refused.
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestPermissionAndPick();
    }

    public final void requestPermissionAndPick() {
        // Uses a dialog prompt that is not cancelable and is forced, with
        // DefaultPermissionActivity as the guide screen. A grant opens the picker; a denial
        // finishes this activity.
        PermissionRequest request = Permissions.with(this);
        request.setStyle(PromptStyle.DIALOG);
        request.setGuideActivity(DefaultPermissionActivity.class);
        request.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        request.setCancelable(false);
        request.setForced(true);
        request.onGranted(list -> onPermissionGranted(list));
        request.onDenied(list -> onPermissionDenied(list));
        request.request();
    }

    public final void openGamePicker() {
        Intent intent = new Intent(this, GameBoosterDetailActivity.class);
        // The picker's result code and returned Intent are not read; onActivityResult reloads the
        // list from storage instead.
        startActivityForResult(intent, this.requestCode);
    }

    @OnClick
    public void gameBooster() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(new Intent(this, SpeedUpActivity.class));
    }

    /**
     * Checks the passed layout's enabled state but always animates btnBooster. refreshViews passes
     * btnBooster itself, so the pulse runs while the button is enabled and is cleared otherwise.
     */
    public final void updateBoosterAnimation(LinearLayout linearLayout) {
        if (linearLayout.isEnabled()) {
            // Scales the button from full size down to 80% around its centre. Each leg takes 500
            // ms, and with REVERSE and INFINITE repeat one full in-and-out cycle takes 1000 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            this.btnBooster.setAnimation(scaleAnimation);
            return;
        }
        this.btnBooster.clearAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled picker, leads to a reload and redraw.
        if (requestCode == this.requestCode) {
            this.selectedGames = loadSelectedGames();
            refreshViews();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind builds GameBoosterActivity_ViewBinding, which fills the @BindView
        // fields and wires the click handlers that refreshViews and selectGame rely on.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final String loadSelectedGames() {
        // Defaults to an empty string when nothing is stored. An empty value is returned unchanged
        // and makes refreshViews show the add-game state.
        String games = (String) ActivityTracker.get(this, selectedGamesKey, "");
        if (TextUtils.isEmpty(games)) {
            return games;
        }
        // Removes every occurrence of two fixed substrings and all spaces before the value is
        // cached and split in refreshViews.
        return games.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replace(" ", "");
    }

    public final void refreshViews() {
        int textColor;
        String games = loadSelectedGames();
        this.selectedGames = games;
        // A non-empty list shows the selected-games grid and enables the booster; otherwise the
        // add-game prompt shows with a disabled grey button.
        if (!TextUtils.isEmpty(games)) {
            this.llAddGameContainer.setVisibility(View.GONE);
            this.llSelectedGameContainer.setVisibility(View.VISIBLE);
            this.tvSelectedGameTips.setText(Html.fromHtml(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Six columns per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            this.rvSelectedGameList.setLayoutManager(gridLayoutManager);
            // Adding the decoration only when none exists keeps repeated refreshes from stacking
            // extra spacing.
            if (this.rvSelectedGameList.getItemDecorationCount() == 0) this.rvSelectedGameList.addItemDecoration(new GridSpaceDecoration(this, 1, new int[]{1, 1}));
            // The list is split on a fixed separator, and each refresh creates a new adapter that
            // replaces the previous one.
            List gamePackages = Arrays.asList(this.selectedGames.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
            SelectedGameAdapter selectedGameAdapter = new SelectedGameAdapter(this);
            selectedGameAdapter.setData(gamePackages);
            this.rvSelectedGameList.setAdapter(selectedGameAdapter);
            this.btnBooster.setBackground(getResources().getDrawable(R.drawable.btn_yellow_background));
            this.btnBooster.setEnabled(true);
            textColor = R.color.speed_button_text_color;
        } else {
            this.llAddGameContainer.setVisibility(View.VISIBLE);
            this.llSelectedGameContainer.setVisibility(View.GONE);
            this.tvAddGameTips.setText(Html.fromHtml(StringDecoder.decode(new byte[]{}, new byte[]{})));
            this.btnBooster.setBackground(getResources().getDrawable(R.drawable.btn_un_enable_gray_bg));
            this.btnBooster.setEnabled(false);
            textColor = R.color.white;
        }
        // Both labels take the colour chosen by the branch. The animation is updated last so that
        // it sees the enabled state just set.
        this.tvDoubleSpeedUp.setTextColor(getResources().getColor(textColor));
        this.tvFreeUse.setTextColor(getResources().getColor(textColor));
        updateBoosterAnimation(this.btnBooster);
    }
}
