/*
 * Shows live battery figures and leads into the battery optimization flow. initData resets the
 * shared updateCount and registers batteryReceiver, and onDestroy unregisters it. On each matching
 * broadcast the receiver updates level, temperature, charge status and health, in that order.
 * startOptimization opens the app list and closes this screen. start skips this screen entirely
 * once the feature gate reports the optimization as done.
 */
package com.wellero.ql.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.scan.BaseActivity;
import app.clean.FeatureGate;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.views.progress.WaterView;

import java.math.BigDecimal;
import java.util.Random;

import app.clean.core.StringDecoder;

public class BatteryOptimizationActivity extends BaseActivity {

    @BindView(R.id.iv_battery_icon)
    public ImageView batteryIcon;
    @BindView(R.id.tv_battery_num)
    public TextView batteryNum;
    @BindView(R.id.tv_battery_des)
    public TextView batteryDes;
    @BindView(R.id.wv_battery)
    public WaterView mWaterView;
    @BindView(R.id.tv_health)
    public TextView batteryHealth;
    @BindView(R.id.tv_status)
    public TextView batteryStatus;
    @BindView(R.id.tv_temperature)
    public TextView batteryTemperature;

    /**
     * Static, so every instance shares it. initData sets it to 1 and updateLevel raises it, which
     * limits the description text to the first level update after each initData.
     */
    public static int updateCount = -1;

    public static void start(Context context) {
        // Once optimization is done, the completion page opens with a decoded tag and false
        // instead of this screen.
        if (FeatureGate.isBatteryOptDone(context)) {
            CompleteActivity.startPageWithFlag(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } else {
            Intent intent = new Intent(context, BatteryOptimizationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @OnClick
    public void startOptimization() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        BatteryAppListActivity.start(this);
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_battery_opt;
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.battery_opt_title));
        updateCount = 1;
        // Paired with the unregisterReceiver call in onDestroy. The receiver compares each
        // incoming action with the same decoded string.
        registerReceiver(this.batteryReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));

    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // Any exception is swallowed, so one failing step skips the remaining updates for
                // that broadcast while the screen keeps running. A failure in updateLevel, for
                // example, leaves temperature, status and health unchanged.
                try {
                    updateLevel(intent);
                    updateTemperature(intent);
                    updateStatus(intent);
                    updateHealth(intent);
                } catch (Exception e) {
                }
            }
        }
    };

    public final void updateLevel(Intent intent) {
        int level = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        int scale = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 100);
        // Integer percent. Level 47 with scale 100 gives 47, and level 1 with scale 3 gives 33
        // because the division truncates.
        int num = level * 100 / scale;

        String levelNum = num + StringDecoder.decode(new byte[]{}, new byte[]{});
        batteryNum.setText(levelNum);

        // Fraction rounded half-up to one decimal for the water view. For example, 47 of 100 gives
        // 0.47 and then 0.5.
        float rate = new BigDecimal((float) level / scale).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        mWaterView.setKeepPercent(rate);
        // Only the first call after initData, with updateCount at 1, reaches the description. That
        // call raises the count to 2, so later broadcasts update only the number and the water
        // level.
        if (updateCount > 1) {
            return;
        }
        // Each band draws a random value, offsets it by the band's index and rounds it to one
        // decimal. 1–10 gives 0.0 to 1.0, 11–29 gives 1.0 to 2.0, 30–69 gives 2.0 to 3.0, and
        // 70–100 gives 3.0 to 4.0. A percent of 0 or above 100 sets no text but still counts as
        // the first update.
        if (num > 0 && num <= 10) {
            float dd = new Random().nextFloat();
            BigDecimal b = new BigDecimal(dd);
            float dv = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + dv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (num > 10 && num < 30) {
            float dd = new Random().nextFloat() + 1.0f;
            BigDecimal b = new BigDecimal(dd);
            float dv = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + dv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (num >= 30 && num < 70) {
            float dd = new Random().nextFloat() + 2.0f;
            BigDecimal b = new BigDecimal(dd);
            float dv = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + dv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (num >= 70 && num <= 100) {
            float dd = new Random().nextFloat() + 3.0f;
            BigDecimal b = new BigDecimal(dd);
            float dv = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + dv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        updateCount++;
    }

    public final void updateTemperature(Intent intent) {
        int tenthsOfDegree = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        // Divides by ten with integer truncation, so 287 shows as 28. A missing extra defaults to
        // -1, which shows as 0.
        int degrees = tenthsOfDegree / 10;
        batteryTemperature.setText(degrees + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void updateStatus(Intent intent) {
        int status = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Only the charging status shows the icon. Any other value, including the unknown default,
        // hides it.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            batteryIcon.setVisibility(View.VISIBLE);
            batteryStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            batteryIcon.setVisibility(View.GONE);
            batteryStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void updateHealth(Intent intent) {
        int health = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), BatteryManager.BATTERY_HEALTH_UNKNOWN);
        // Only a good health reading gets the first text and colour. Every other value, including
        // the unknown default for a missing extra, gets the second pair.
        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            batteryHealth.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            batteryHealth.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            batteryHealth.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            batteryHealth.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }

}
