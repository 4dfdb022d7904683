package com.wellero.ql.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;
import app.ui.base.status.FullScreenUtil;

public final class VibrateActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.clean_loading)
    public LottieAnimationView cleanLoading;
    public MediaPlayer mediaPlayer;
    public boolean paused;
    @BindView(R.id.percent)
    public TextView percent;
    @BindView(R.id.toolbar_back)
    public View toolbarBack;
    public Vibrator vibrator;

    public ValueAnimator animator;
    public final Handler handler;
    public final Runnable vibrateTask;

    public VibrateActivity() {
        this.handler = new Handler(Looper.getMainLooper());
        this.vibrateTask = () -> vibrateLoop(VibrateActivity.this);
    }

    public static final MediaPlayer getMediaPlayer(VibrateActivity vibrateActivity) {
        return vibrateActivity.mediaPlayer;
    }

    public static final void updatePercent(VibrateActivity vibrateActivity, ValueAnimator valueAnimator) {
        vibrateActivity.getPercent().setText(String.valueOf(((Integer) valueAnimator.getAnimatedValue()).intValue()));
    }

    public static final void vibrateLoop(VibrateActivity vibrateActivity) {
        Vibrator vibrator = vibrateActivity.vibrator;
        if (vibrator != null) {
            vibrator.vibrate(1000);
        }
        vibrateActivity.scheduleVibration();
    }

    public final TextView getPercent() {
        return this.percent;
    }

    public final View getToolbarBack() {
        return this.toolbarBack;
    }

    public final Vibrator getVibrator() {
        return this.vibrator;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vibrate);
        ButterKnife.bind(this);
        getToolbarBack().setOnClickListener(this);
        playMusic();
        startAnimator();
        initVibrator();
    }

    @Override
    public void onDestroy() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }
        this.vibrator = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        this.paused = true;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
        this.handler.removeCallbacks(this.vibrateTask);
    }

    @Override
    public void onResume() {
        boolean stopped = false;
        super.onResume();
        if (this.paused) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            this.paused = false;
        }
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && !valueAnimator.isRunning()) {
            stopped = true;
        }
        // A paused animator still counts as running, so only a finished one is left alone
        if (!stopped) {
            valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.resume();
            }
        }
        scheduleVibration();
    }

    @Override
    public void onStart() {
        FullScreenUtil.applyImmersive(this);
        super.onStart();
    }

    public final void playMusic() {
        this.mediaPlayer = MediaPlayer.create(this, R.raw.clean);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
        mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public final void setToolbarBack(View view) {
        this.toolbarBack = view;
    }

    public final void scheduleVibration() {
        this.handler.postDelayed(this.vibrateTask, 1200);
    }

    public final void initVibrator() {
        if (this.vibrator == null) {
            this.vibrator = (Vibrator) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void startAnimator() {
        ValueAnimator percentAnimator = ValueAnimator.ofInt(new int[]{0, 100});
        percentAnimator.setDuration(20000);
        percentAnimator.addUpdateListener(animation -> updatePercent(VibrateActivity.this, animation));
        this.animator = percentAnimator;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Vibrator vibrator = VibrateActivity.this.getVibrator();
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    MediaPlayer mediaPlayer = VibrateActivity.getMediaPlayer(VibrateActivity.this);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    if (!VibrateActivity.this.isFinishing()) {
                        CompleteActivity.startPageWithFlag(VibrateActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                        VibrateActivity.this.finish();
                    }
                }
            });
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.start();
        }
    }
}
