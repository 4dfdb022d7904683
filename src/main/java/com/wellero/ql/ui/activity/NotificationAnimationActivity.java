/*
 * Clears every stored notification record, plays a clean animation for four or five seconds, then
 * opens the completion page. initData removes the records through NotificationStore and starts a
 * CountDownTimer; its onFinish sets animationFinished and calls openCompletePage. Until that flag
 * is set, both the system back key and the toolbar back action show the persuade dialog instead of
 * leaving. onDestroy cancels the timer and the animation.
 */
package com.wellero.ql.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;
import com.wellero.ql.model.NotificationUIModel;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.notification.db.NotificationStore;
import app.clean.ActivityTracker;

import java.util.List;
import java.util.Random;

public class NotificationAnimationActivity extends BaseActivity {
    @BindView(R.id.lav_animation)
    public LottieAnimationView cleanAnimation;
    public CountDownTimer countDownTimer;
    public boolean animationFinished = false;
    public NotificationStore notificationHelper;

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.notification_clean_title));
        // The store must exist before removeAllNotifications runs, since that method reads this
        // field.
        notificationHelper = new NotificationStore(this);
        removeAllNotifications();

        animationFinished = false;
        // nextInt(2) yields 0 or 1, so duration is 4 or 5 seconds; for example, 1 gives a 5000 ms
        // timer.
        int duration = new Random().nextInt(2) + 4;
        // The 1000 ms tick interval has no effect because onTick is empty; only onFinish drives
        // the flow.
        countDownTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The flag is set before navigating so that any back press from this point passes
                // through to the normal handling.
                animationFinished = true;
                cleanAnimation.clearAnimation();
                openCompletePage();
            }
        };
        countDownTimer.start();
    }

    /**
     * Records a tracking event stamped with the current time, starts CompleteActivity, then
     * finishes this screen so going back from the completion page does not return to the
     * animation.
     */
    public final void openCompletePage() {
        ActivityTracker.track(this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis());
        CompleteActivity.startPage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notification_animation;
    }

    @Override
    public void onBackPressed() {
        if (!animationFinished) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }

        // Cancelling here keeps onFinish from firing after the activity is gone, which would
        // otherwise still start CompleteActivity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNavigateBack() {
        if (!animationFinished) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }

    /**
     * Loads all records and removes each one by its package name; a null or empty list removes
     * nothing. Any exception is printed and swallowed, so the animation still starts when the
     * store fails.
     */
    public final void removeAllNotifications() {
        try {
            List<NotificationUIModel> notificationUIModels = notificationHelper.loadAll();
            if (null != notificationUIModels && notificationUIModels.size() > 0) {
                for (NotificationUIModel model : notificationUIModels) {
                    notificationHelper.remove(model.getPkg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
