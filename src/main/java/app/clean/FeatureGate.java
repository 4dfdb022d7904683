package app.clean;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.cqsqx.ql.R;
import com.wellero.ql.model.CompleteRandomModel;
import com.wellero.ql.ui.activity.BatteryOptimizationActivity;
import com.wellero.ql.ui.activity.CPUCoolActivity;
import com.wellero.ql.ui.activity.GameBoosterActivity;
import com.wellero.ql.ui.activity.MemoryCleanActivity;
import com.wellero.ql.ui.activity.NotificationActivity;
import com.wellero.ql.ui.activity.RubbishActivity;
import com.wellero.ql.ui.activity.VibrateActivity;
import com.wellero.ql.ui.activity.VirusScanningActivity;
import com.wellero.ql.ui.activity.VolumeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.clean.core.StringDecoder;

/**
 * State gates of the feature screens: a function whose finish time,
 * recorded by its own screen with {@link ActivityTracker}, lies within {@link #COOL_DOWN_MILLIS}
 * counts as "done recently", and its starter then opens CompleteActivity instead.
 * Each key below is the (hidden) key the named screen records the time under.
 */
public final class FeatureGate {

    /** How long a finished function counts as done recently. */
    public static final long COOL_DOWN_MILLIS = 5 * 60 * 1000L;

    /** BatteryAnimationActivity.goToFinishPage: ActivityTracker.record(key, now). */
    private static final String KEY_BATTERY_OPT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** CPUCoolActivity (end of the cooling animation): ActivityTracker.recordVisit(key, now). */
    private static final String KEY_CPU_COOL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** SpeedUpActivity.goToComplete (game speed-up branch): ActivityTracker.recordTime(key, now). */
    private static final String KEY_GAME_SPEED_UP = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** FinishAnimationActivity.completeAndExit, phone-acceleration page (memory clean): ActivityTracker.record(key, now). */
    private static final String KEY_PHONE_ACCELERATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** NotificationActivity.clearNotification: ActivityTracker.putValue(key, now). */
    private static final String KEY_NOTIFICATION_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** RubbishActivity.recordCleanResult: ActivityTracker.putValue(key, now). */
    private static final String KEY_RUBBISH_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** FinishAnimationActivity.completeAndExit, TikTok/Kuaishou/watermelon pages: ActivityTracker.record(key, now). */
    private static final String KEY_VIDEO_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** VirusKillingActivity.completeScan: ActivityTracker.record(key, now). */
    private static final String KEY_VIRUS_SCAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** WaterMelonVideoActivity.goToAnimation: ActivityTracker.track(key, now). */
    private static final String KEY_WATERMELON_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** PerEnsureDialog (ensure button): ActivityTracker.save(key, TRUE) - the user declined the device-admin request. */
    private static final String KEY_ADMIN_DECLINED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final Random RANDOM = new Random();

    private FeatureGate() {
    }

    private static boolean doneRecently(Context context, String key) {
        long time = (Long) ActivityTracker.get(context, key, 0L);
        long elapsed = System.currentTimeMillis() - time;
        return time > 0 && elapsed >= 0 && elapsed < COOL_DOWN_MILLIS;
    }

    /** Battery optimisation done recently. */
    public static boolean isBatteryOptDone(Context context) {
        return doneRecently(context, KEY_BATTERY_OPT);
    }

    /** CPU cooling done recently. */
    public static boolean isCpuCoolDone(Context context) {
        return doneRecently(context, KEY_CPU_COOL);
    }

    /** Game speed-up done recently. */
    public static boolean isGameSpeedUpDone(Context context) {
        return doneRecently(context, KEY_GAME_SPEED_UP);
    }

    /** Memory clean (phone acceleration) done recently. */
    public static boolean isSpeedDone(Context context) {
        return doneRecently(context, KEY_PHONE_ACCELERATION);
    }

    /** Notification clean done recently. */
    public static boolean isNotificationCleanDone(Context context) {
        return doneRecently(context, KEY_NOTIFICATION_CLEAN);
    }

    /** Rubbish clean done recently. */
    public static boolean isRubbishCleanDone(Context context) {
        return doneRecently(context, KEY_RUBBISH_CLEAN);
    }

    /** Short-video (TikTok) clean done recently. */
    public static boolean isVideoCleanDone(Context context) {
        return doneRecently(context, KEY_VIDEO_CLEAN);
    }

    /** Virus scan done recently. */
    public static boolean isVirusScanDone(Context context) {
        return doneRecently(context, KEY_VIRUS_SCAN);
    }

    /** Watermelon-video clean done recently. */
    public static boolean isWatermelonCleanDone(Context context) {
        return doneRecently(context, KEY_WATERMELON_CLEAN);
    }

    // CompleteActivity recommends a fixed next function per page; when that one was done
    // recently, it recommends a random not-recently-done function instead.

    /** After a video clean the next function is CPU cooling. */
    public static boolean isRandomForVideoClean(Context context) {
        return isCpuCoolDone(context);
    }

    /** After battery optimisation the next function is the memory clean. */
    public static boolean isRandomForBatteryOpt(Context context) {
        return isSpeedDone(context);
    }

    /** After a notification clean the next function is battery optimisation. */
    public static boolean isRandomForNotificationClean(Context context) {
        return isBatteryOptDone(context);
    }

    /** After phone acceleration (and residue clean) the next function is the virus scan. */
    public static boolean isRandomForAcceleration(Context context) {
        return isVirusScanDone(context);
    }

    /** After CPU cooling the next function is the notification clean. */
    public static boolean isRandomForCpuCool(Context context) {
        return isNotificationCleanDone(context);
    }

    /** After a virus scan the next function is the rubbish clean. */
    public static boolean isRandomForVirusScan(Context context) {
        return isRubbishCleanDone(context);
    }

    /** A random function that was not done recently (volume boost and speaker clean record no time: always candidates). */
    public static CompleteRandomModel pickRandomModel(Activity activity) {
        List<CompleteRandomModel> models = new ArrayList<>();
        if (!isCpuCoolDone(activity)) {
            models.add(new CompleteRandomModel(R.string.cpu_title, R.string.complete_cpu_cool_text,
                    R.drawable.ic_complete_cpu_cool, CPUCoolActivity.class.getSimpleName()));
        }
        if (!isSpeedDone(activity)) {
            models.add(new CompleteRandomModel(R.string.ram_title, R.string.complete_battery_opt_text,
                    R.drawable.ic_complete_memory_clean, MemoryCleanActivity.class.getSimpleName()));
        }
        if (!isBatteryOptDone(activity)) {
            models.add(new CompleteRandomModel(R.string.battery_opt_title, R.string.complete_battery_opt_text,
                    R.drawable.ic_complete_battery_opt, BatteryOptimizationActivity.class.getSimpleName()));
        }
        if (!isVirusScanDone(activity)) {
            models.add(new CompleteRandomModel(R.string.virus_title, R.string.complete_virus_content_text,
                    R.drawable.ic_complete_virus, VirusScanningActivity.class.getSimpleName()));
        }
        if (!isNotificationCleanDone(activity)) {
            models.add(new CompleteRandomModel(R.string.notification_clean_title, R.string.complete_notification_clean_text,
                    R.drawable.ic_complete_notification_clean, NotificationActivity.class.getSimpleName()));
        }
        if (!isRubbishCleanDone(activity)) {
            models.add(new CompleteRandomModel(R.string.cache_title, R.string.complete_rubbish_clean_text,
                    R.drawable.ic_complete_rubbish_clean, RubbishActivity.class.getSimpleName()));
        }
        if (!isGameSpeedUpDone(activity)) {
            models.add(new CompleteRandomModel(R.string.game_speed_up, R.string.conduct_net_accelerate,
                    R.drawable.ic_select_game, GameBoosterActivity.class.getSimpleName()));
        }
        models.add(new CompleteRandomModel(R.string.volume_title, R.string.text_increase_volume,
                R.drawable.ic_volume_unmute, VolumeActivity.class.getSimpleName()));
        models.add(new CompleteRandomModel(R.string.speaker_clean_title, R.string.speaker_clean_text,
                R.mipmap.icon_clean_dust, VibrateActivity.class.getSimpleName()));
        return models.get(RANDOM.nextInt(models.size()));
    }

    /** Whether this app is an active device administrator (the special permission of Conduct/Problem). */
    public static boolean isDeviceAdminActive(Activity activity) {
        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (dpm == null) {
            return false;
        }
        List<ComponentName> admins = dpm.getActiveAdmins();
        if (admins == null) {
            return false;
        }
        for (ComponentName admin : admins) {
            if (activity.getPackageName().equals(admin.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether to ask for it: not when the user declined it in PerEnsureDialog. */
    public static boolean mayAskDeviceAdmin(Activity activity) {
        return !(Boolean) ActivityTracker.get(activity, KEY_ADMIN_DECLINED, Boolean.FALSE);
    }
}
