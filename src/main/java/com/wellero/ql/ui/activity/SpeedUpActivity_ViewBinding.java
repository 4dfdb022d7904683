/*
 * Binds the fourteen views of the speed-up layout to the matching fields of SpeedUpActivity and
 * attaches no click listeners. Each line uses findRequiredViewAsType, which looks up the id under
 * the source view, fails if it is absent or of another type, and assigns the result. The views are
 * one LottieAnimationView, one state TextView, and four rows, each made of an ImageView icon, a
 * TextView label and a LinearLayout container. initData uses these fields without null checks, so
 * they have to be bound before it runs.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class SpeedUpActivity_ViewBinding implements Unbinder {
  public SpeedUpActivity_ViewBinding(SpeedUpActivity target, View source) {
    target.wifiSpeedResultAnimationView = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_animation_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    target.tvWifiSpeedUpState = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed_up_state, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.ivCleanMemory = Utils.findRequiredViewAsType(source, R.id.iv_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.iv_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvCleanMemory = Utils.findRequiredViewAsType(source, R.id.tv_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llCleanMemory = Utils.findRequiredViewAsType(source, R.id.ll_clean_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llWifiSignalEnhancement = Utils.findRequiredViewAsType(source, R.id.ll_wifi_signal_enhancement, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llAccelerationChannel = Utils.findRequiredViewAsType(source, R.id.ll_acceleration_channel, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.ivDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.iv_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.tv_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    // This is the container that initData hides in wifi mode and shows in game mode.
    target.llDoubleChannelBooster = Utils.findRequiredViewAsType(source, R.id.ll_double_channel_booster, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
