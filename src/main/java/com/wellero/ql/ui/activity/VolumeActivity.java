/*
 * Shows and changes the media volume. init wires a VolumeWatcher whose callbacks update the
 * percent label, circular progress and mute icon, then builds a suggestion list whose last row is
 * the max-volume button model. Clicks arrive as EventBus TaggedPair events, told apart by code:
 * 10011 sets the music stream to a suggested percent, and 10012 toggles between maximum and medium
 * volume once notification policy access is granted. The button label and hint come from an
 * amplified flag stored through FirstAdConfig and from whether the volume is exactly 100.
 */
package com.wellero.ql.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.core.StringDecoder;
import app.common.core.adapter.SuggestAdapter;
import app.pair.TaggedPair;
import app.common.core.util.store.prefs.FirstAdConfig;
import app.volume.VolumeController;
import app.volume.VolumeWatcher;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.wellero.ql.base.FullBaseActivity;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.volume.VolumeMaxButtonUiModel;
import com.wellero.ql.model.volume.VolumeSuggestUiModel;
import com.wellero.ql.model.volume.VolumeUiModel;
import com.wellero.ql.uicomponents.widget.CircularLinesProgress;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class VolumeActivity extends FullBaseActivity implements VolumeWatcher.VolumeListener {

    @BindView(R.id.volume_suggest_list)
    public RecyclerView volumeSuggestList;
    @BindView(R.id.volume_progress_text)
    public AppCompatTextView volumeProgressText;
    @BindView(R.id.volume_progress)
    public CircularLinesProgress volumeProgress;
    @BindView(R.id.volume_image)
    public AppCompatImageView volumeImage;
    @BindView(R.id.volume_increase_text)
    public AppCompatTextView volumeIncreaseText;

    /**
     * Rows for SuggestAdapter; the adapter is built over this list, so its order is the on-screen
     * order.
     */
    public List<VolumeUiModel> suggestItems;
    /**
     * A shared row model whose status label is rewritten in place; callers refresh the adapter
     * afterwards so the row redraws.
     */
    public VolumeMaxButtonUiModel maxButtonModel;
    public SuggestAdapter suggestAdapter;
    public VolumeController volumeHelper;
    public VolumeWatcher volumeMonitor;

    public final void initSuggestList() {
        volumeSuggestList.setItemAnimator(null);
        volumeSuggestList.setLayoutManager(new LinearLayoutManager(this));
        suggestAdapter = new SuggestAdapter(suggestItems);
        volumeSuggestList.setAdapter(suggestAdapter);
    }

    /**
     * The icon depends on the percent alone, and only exactly 0 counts as muted, so 1 percent
     * shows the unmuted icon.
     */
    public final void updateVolumeIcon(int percent) {
        Drawable icon;
        if (isMuted(percent)) {
            icon = ContextCompat.getDrawable(this, R.drawable.ic_volume_mute);
        } else {
            icon = ContextCompat.getDrawable(this, R.drawable.ic_volume_unmute);
        }
        volumeImage.setImageDrawable(icon);
    }

    public final boolean isMuted(int volumePercent) {
        return volumePercent == 0;
    }

    public final void initVolumeControl() {
        // Must exist before updateIncreaseText sets its status and before initSuggestItems adds it
        // to the list.
        maxButtonModel = new VolumeMaxButtonUiModel();

        // The listener is registered here, before the adapter exists, which is why onVolumeChanged
        // null-checks suggestAdapter.
        volumeMonitor = new VolumeWatcher(this);
        volumeMonitor.setListener(this);
        volumeMonitor.register();

        volumeHelper = new VolumeController(this);
        // The label uses a pattern from StringDecoder with the current percent as argument 0.
        volumeProgressText.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), volumeHelper.getVolumePercent()));
        volumeProgress.setCurrentProgress(volumeHelper.getVolumePercent());
        updateIncreaseText();
    }

    public final void updateIncreaseText() {
        // The amplified texts show only when the stored flag is set and the volume is exactly 100;
        // with the flag set at 95, the normal texts show.
        if (FirstAdConfig.isVolumeAmplified(this) && volumeHelper.getVolumePercent() == 100) {
            maxButtonModel.setButtonStatus(getString(R.string.volume_amplification_close));
            volumeIncreaseText.setText(getString(R.string.text_increase_already_max_volume));
        } else {
            maxButtonModel.setButtonStatus(getString(R.string.volume_amplification));
            volumeIncreaseText.setText(getString(R.string.text_increase_volume));
        }
        updateVolumeIcon(volumeHelper.getVolumePercent());
    }

    public final void initEmpty() {

    }

    /**
     * Order matters: initVolumeControl creates maxButtonModel, initSuggestItems adds it to the
     * list, and initSuggestList hands that list to the adapter.
     */
    public final void init() {
        initEmpty();
        initVolumeControl();
        initSuggestItems();
        initSuggestList();
    }

    @Override
    public void initData() {
        // Registering lets the @Subscribe methods below receive list clicks; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        showBackButton();
        showTitle(getString(R.string.volume_title));
        init();
    }

    @Override
    public void onVolumeChanged(int percent) {
        volumeProgressText.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent));
        volumeProgress.setCurrentProgress(percent);
        updateVolumeIcon(percent);
        // Example: with the flag set, the user drops the volume to 80 with the hardware keys. The
        // button reverts to the amplify label and the flag is cleared, so the next toggle goes to
        // maximum.
        if (FirstAdConfig.isVolumeAmplified(this) && percent != 100) {
            maxButtonModel.setButtonStatus(getString(R.string.volume_amplification));
            if (suggestAdapter != null) {
                suggestAdapter.refresh();
            }
            volumeIncreaseText.setText(getString(R.string.text_increase_volume));
            FirstAdConfig.setVolumeAmplified(this, false);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_volume;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in onMaxVolumeClick when sending the user to grant
        // notification policy access. On return, the toggle runs only if access is now granted;
        // otherwise a long toast is shown.
        if (requestCode == 1001) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // isNotificationPolicyAccessGranted needs API 23; below that, both this path and the
            // button click do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{})
                            , Toast.LENGTH_LONG).show();
                } else {
                    toggleMaxVolume();
                }
            }
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaxVolumeClick(TaggedPair<Integer, Integer> message) {
        // Both subscribers receive every TaggedPair on the bus; the code separates the max button
        // (10012) from suggestion rows (10011).
        if (message.getCode() == 10012) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    Intent startIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    startActivityForResult(startIntent, 1001);
                } else {
                    toggleMaxVolume();
                }
            }
        }
    }

    public final void toggleMaxVolume() {
        // Example: flag set and volume at 100 turns the volume down to medium and clears the flag.
        // Any other state, such as flag set at 90, goes to maximum and sets the flag.
        if (FirstAdConfig.isVolumeAmplified(this) && volumeHelper.getVolumePercent() == 100) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            volumeHelper.setVolumeMedium();
            maxButtonModel.setButtonStatus(getString(R.string.volume_amplification));
            FirstAdConfig.setVolumeAmplified(this, false);
            volumeIncreaseText.setText(getString(R.string.text_increase_volume));
        } else {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            volumeHelper.setVolumeMax();
            maxButtonModel.setButtonStatus(getString(R.string.volume_amplification_close));
            FirstAdConfig.setVolumeAmplified(this, true);
            volumeIncreaseText.setText(getString(R.string.text_increase_already_max_volume));
        }
        // Redraws the max button row with its new status.
        suggestAdapter.refresh();
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuggestItemClick(TaggedPair<Integer, Integer> message) {
        if (message.getCode() == 10011) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // first is the volume type and second the target percent, and either being null ends
            // the handler. The percent is clamped only from below and is always applied to
            // STREAM_MUSIC.
            Pair<Integer, Integer> event = message.getPair();
            Integer volumeType = event.first;
            Integer percent = event.second;
            if (volumeType == null || percent == null) {
                return;
            }
            // Example: -5 becomes 0.
            if (percent < 0) {
                percent = 0;
            }
            volumeHelper.setStreamVolumePercent(AudioManager.STREAM_MUSIC, percent);
        }
    }

    public final void initSuggestItems() {
        suggestItems = new ArrayList<>();
        VolumeSuggestUiModel itemSong = new VolumeSuggestUiModel(R.drawable.ic_volume_song, StringDecoder.decode(new byte[]{}, new byte[]{}), 60, 0);
        VolumeSuggestUiModel itemVideo = new VolumeSuggestUiModel(R.drawable.ic_volume_video, StringDecoder.decode(new byte[]{}, new byte[]{}), 80, 1);
        VolumeSuggestUiModel itemWork = new VolumeSuggestUiModel(R.drawable.ic_volume_work, StringDecoder.decode(new byte[]{}, new byte[]{}), 20, 2);
        VolumeSuggestUiModel itemRest = new VolumeSuggestUiModel(R.drawable.ic_volume_rest, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 3);
        suggestItems.add(itemSong);
        suggestItems.add(itemVideo);
        suggestItems.add(itemWork);
        suggestItems.add(itemRest);
        // The button row goes after the four suggestions; maxButtonModel must already have been
        // created by initVolumeControl.
        suggestItems.add(maxButtonModel);
    }

    @Override
    public void onDestroy() {
        // Unregistering both EventBus and the watcher stops callbacks into the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (volumeMonitor != null) {
            volumeMonitor.unregister();
        }
        super.onDestroy();
    }
}
