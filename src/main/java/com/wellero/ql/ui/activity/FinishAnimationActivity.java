/*
 * Plays a Lottie animation and, when it ends, records a timestamp and opens CompleteActivity.
 * start stores the entry type both in a static field and in the intent, but completeAndExit reads
 * only the static field, so the most recent start call decides which key and page are used. The
 * animation listener's onAnimationEnd is the path into completeAndExit in this file.
 */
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
    /**
     * Shared across instances. Until start sets it, the value is empty, so completeAndExit matches
     * no case and records nothing.
     */
    public static String entryType = "";
    public static String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.lav_animation)
    public LottieAnimationView cleanAnimation;

    public static void finishFromAnimation(FinishAnimationActivity finishAnimationActivity) {
        finishAnimationActivity.completeAndExit();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context, such as
     * an application context.
     */
    public static void start(Context context, String type) {
        entryType = type;
        Intent intent = new Intent(context, FinishAnimationActivity.class);
        intent.putExtra(extraKey, type);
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
        // Finishing is tied to onAnimationEnd alone; the other three callbacks do nothing.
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
        // The null check guards against a stop that comes before the field has been bound.
        if (this.cleanAnimation != null) {
            this.cleanAnimation.clearAnimation();
        }
    }

    public final void completeAndExit() {
        String type = entryType;
        int typeIndex;
        // In this string switch the hash picks a case and equals confirms it, so a different
        // string with the same hash still gets -1. Any unmatched type also gets -1; the empty
        // default has hash 0, which is none of the cases.
        switch (type.hashCode()) {
            case -1711674424:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            case -565462293:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            case -16722086:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            case 1661307335:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // Record the finish time under a key chosen by the entry type.
        String key;
        // Index 0 writes the current time under one key and indexes 1 to 3 share another key. An
        // index of -1 writes nothing, but CompleteActivity still opens in every case.
        if (typeIndex != 0) {
            if (typeIndex == 1 || typeIndex == 2 || typeIndex == 3) {
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                ActivityTracker.record(this, key, System.currentTimeMillis());
            }
        } else {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
            ActivityTracker.record(this, key, System.currentTimeMillis());
        }
        // finish removes this screen, so pressing back from CompleteActivity does not return to
        // the finished animation.
        CompleteActivity.startPage(this, entryType);
        finish();
    }
}
