package com.wellero.ql.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;

public class FinishAnimationActivity extends BaseActivity {
    public static String entryType = "";
    public static String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.lav_animation)
    public LottieAnimationView cleanAnimation;

    public static void finishFromAnimation(FinishAnimationActivity finishAnimationActivity) {
        finishAnimationActivity.completeAndExit();
    }

    public static void start(Context context, String str) {
        entryType = str;
        Intent intent = new Intent(context, FinishAnimationActivity.class);
        intent.putExtra(extraKey, str);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_finish_animation;
    }

    @Override
    public void initData() {
        showTitle("");
        this.cleanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finishFromAnimation(FinishAnimationActivity.this);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.cleanAnimation != null) {
            this.cleanAnimation.clearAnimation();
        }
    }

    public final void completeAndExit() {
        String str = entryType;
        int c;
        switch (str.hashCode()) {
            case -1711674424:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case -565462293:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case -16722086:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 1661307335:
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // Record the finish time under a key chosen by the entry type.
        String str2;
        if (c != 0) {
            if (c == 1 || c == 2 || c == 3) {
                str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                ActivityTracker.record(this, str2, System.currentTimeMillis());
            }
        } else {
            str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            ActivityTracker.record(this, str2, System.currentTimeMillis());
        }
        CompleteActivity.startPage(this, entryType);
        finish();
    }
}
