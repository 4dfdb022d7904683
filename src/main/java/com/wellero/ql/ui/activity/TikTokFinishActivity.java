/*
 * Shows the total size saved by TikTokActivity as a big title, pulses the share button and opens a
 * share chooser when it is tapped. The title reads from ActivityTracker, so it depends on the scan
 * screen having saved the total first.
 */
package com.wellero.ql.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import app.clean.scan.SizeFormatter;

public class TikTokFinishActivity extends BaseActivity {
    @BindView(R.id.big_title)
    public TextView bigTitle;
    @BindView(R.id.small_title)
    public TextView smallTitle;
    @BindView(R.id.ll_share)
    public RelativeLayout shareButton;
    @BindView(R.id.adsLayout)
    public RelativeLayout mAdsLayout;


    @Override
    public void initData() {
        setBackIcon(R.drawable.ic_close);
        showTitle("");
        // When no value has been stored, the 0L default is formatted instead; as in the list rows,
        // the separator is replaced with a space.
        String resultSize = SizeFormatter.formatSize((Long) ActivityTracker.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " ");
        bigTitle.setText(resultSize);
        smallTitle.setText(getString(R.string.tiktok_finish_sub_title));
        // Scales from full size to 80% around the view's centre, 500 ms each way; with REVERSE and
        // INFINITE repeats this gives a one-second pulse that never stops.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        shareButton.setAnimation(scaleAnimation);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_tiktok_finish;
    }

    @OnClick(R.id.ll_share)
    public void shareTo() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent = Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(intent);
    }
}
