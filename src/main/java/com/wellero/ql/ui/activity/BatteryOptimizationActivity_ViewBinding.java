/*
 * Fills BatteryOptimizationActivity's seven view fields from the inflated layout and sends taps on
 * btn_battery to startOptimization. unbind does nothing.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.progress.WaterView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

// Butter knife code
public class BatteryOptimizationActivity_ViewBinding implements Unbinder {


    public BatteryOptimizationActivity_ViewBinding(final BatteryOptimizationActivity target, View source) {
        // Each lookup throws if the id is absent or the view is not of the given class, so every
        // field is non-null once this constructor returns. The decoded string only labels that
        // error.
        target.mWaterView = Utils.findRequiredViewAsType(source, R.id.wv_battery, StringDecoder.decode(new byte[]{}, new byte[]{}), WaterView.class);

        target.batteryIcon = Utils.findRequiredViewAsType(source, R.id.iv_battery_icon, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.batteryNum = Utils.findRequiredViewAsType(source, R.id.tv_battery_num, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.batteryDes = Utils.findRequiredViewAsType(source, R.id.tv_battery_des, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);

        target.batteryHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.batteryStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.batteryTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);

        View view;
        // The debouncing listener drops rapid repeat taps, so a double tap cannot open the app
        // list twice or finish this screen twice.
        view = Utils.findRequiredView(source, R.id.btn_battery, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startOptimization();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
