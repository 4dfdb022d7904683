/*
 * Shows the result screen after a cleaning or boosting task and offers one follow-up task. Callers
 * start it through the static start helpers, which put a page name, and optionally a count or a
 * freshness flag, into the Intent. onCreate binds the views, then readIntentExtras passes those
 * extras to setupPage, which fills the top result area and picks a default next page, and to
 * handlePage. setupPage or loadRandomModel leaves the chosen target in nextPageName, a simple
 * class name that contentBtn later matches to launch the next activity.
 */
package com.wellero.ql.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.CompleteRandomModel;
import com.wellero.ql.ui.activity.im.WXScanActivity;

import java.math.BigDecimal;
import java.util.Random;

import support.ui.base.ActivityBase;
import app.clean.core.StringDecoder;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import app.clean.scan.SizeFormatter;
import app.clean.core.helper.view.ViewUtils;
import lib.perm.request.util.PermissionChecker;

public class CompleteActivity extends ActivityBase {
    /**
     * Intent extra keys and page-name values, all filled from StringDecoder in the static block
     * below; the start helpers and setupPage must use these same constants for a page name to be
     * recognised.
     */
    public static final String EXTRA_COUNT;
    public static final String EXTRA_FINISHED;
    public static final String EXTRA_PAGE_NAME;
    public static final String PAGE_BATTERY_OPT;
    public static final String PAGE_CACHE_CLEAN;
    public static final String PAGE_CPU_COOL;
    public static final String PAGE_DUST_CLEAN;
    public static final String PAGE_KUAISHOU_CLEAN;
    public static final String PAGE_NOTIFICATION_CLEAN;
    public static final String PAGE_PHONE_ACCELERATION;
    public static final String PAGE_RESIDUE_CLEAN;
    public static final String PAGE_TIKTOK_CLEAN;
    public static final String PAGE_VIRUS_SCAN;
    public static final String PAGE_WATERMELON_CLEAN;
    public static final String PAGE_WIFI_SPEED;
    @BindView(R.id.adsLayout)
    public RelativeLayout adsLayout;
    @BindView(R.id.againWifiLayout)
    public LinearLayout againWifiLayout;
    @BindView(R.id.contentIcon)
    public AppCompatImageView contentIcon;
    @BindView(R.id.contentText)
    public AppCompatTextView contentText;
    @BindView(R.id.contentTitle)
    public AppCompatTextView contentTitle;
    /**
     * Simple class name of the activity that contentBtn opens; null until setupPage or
     * loadRandomModel sets it, and contentBtn does nothing while it is null or empty.
     */
    public String nextPageName;
    @BindView(R.id.parentTitle)
    public AppCompatTextView parentTitle;
    @BindView(R.id.topContent)
    public AppCompatTextView topContent;
    @BindView(R.id.topIcon)
    public AppCompatImageView topIcon;
    @BindView(R.id.topTitle)
    public AppCompatTextView topTitle;

    static {
        EXTRA_PAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        EXTRA_FINISHED = StringDecoder.decode(new byte[]{}, new byte[]{});
        EXTRA_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_CACHE_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_PHONE_ACCELERATION = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_RESIDUE_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_CPU_COOL = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_VIRUS_SCAN = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_WIFI_SPEED = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_NOTIFICATION_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_BATTERY_OPT = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_KUAISHOU_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_TIKTOK_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_WATERMELON_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
        PAGE_DUST_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public final void handlePage(String pageName) {
        // the "test again" row belongs to the Wi-Fi speed page only
        againWifiLayout.setVisibility(!TextUtils.isEmpty(pageName) && PAGE_WIFI_SPEED.equals(pageName) ? View.VISIBLE : View.GONE);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity Context; no finished flag is
     * put, so readIntentExtras treats the result as fresh.
     */
    public static void startPage(Context context, String pageName) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(EXTRA_PAGE_NAME, pageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same Intent as startPage, but also finishes the calling activity so that it is not returned
     * to from the result screen.
     */
    public static void startPageAndFinish(Activity activity, String pageName) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra(EXTRA_PAGE_NAME, pageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Passing fresh as false makes setupPage replace the top title with the "already finished"
     * text after the page-specific content is drawn.
     */
    public static void startPageWithFlag(Context context, String pageName, boolean fresh) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(EXTRA_PAGE_NAME, pageName);
        intent.putExtra(EXTRA_FINISHED, fresh);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Always opens the residue-clean result; count is read back under EXTRA_COUNT by setupPage and
     * shown in its title, defaulting to 0 when absent.
     */
    public static void startCountAndFinish(Activity fromActivity, int count) {
        Intent intent = new Intent(fromActivity, CompleteActivity.class);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_PAGE_NAME, PAGE_RESIDUE_CLEAN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fromActivity.startActivity(intent);
        fromActivity.finish();
    }

    /**
     * nextInt(max) gives 0 to max-1, the modulo folds that into 0 to max-min, and adding min
     * shifts it into min to max inclusive; for randomInt(35, 40), nextInt(40) = 23 gives 23 % 6 =
     * 5, so 40. max must be positive or nextInt throws.
     */
    public final int randomInt(int min, int max) {
        return (new Random().nextInt(max) % ((max - min) + 1)) + min;
    }

    /**
     * Draws floats in [0, 10) by scaling nextFloat by ten and retries until one falls within min
     * to max inclusive, so that range must overlap [0, 10) or the loop never returns.
     */
    public final BigDecimal randomDecimal(float min, float max) {
        Random random = new Random();
        float next = random.nextFloat();
        while (true) {
            float scaled = next * 10.0f;
            if (scaled < min || scaled > max) {
                next = random.nextFloat();
            } else {
                // keep one digit after the decimal point
                String text = String.valueOf(scaled);
                // Cuts the decimal text one character past the point rather than rounding: 3.4567
                // becomes "3.4567", indexOf('.') is 1, substring(0, 3) gives "3.4".
                return new BigDecimal(text.substring(0, text.indexOf('.') + 2));
            }
        }
    }

    /**
     * Makes highlightString, assumed to sit at offset start in fullString, bold and sized to
     * textSize converted by ViewUtils.toPixels; start plus the highlight length must not pass the
     * end of fullString, or setSpan throws. Passing the whole text with start 0 styles all of it.
     */
    public final void highlightText(TextView textView, String fullString, int start, String highlightString, int textSize) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ViewUtils.toPixels(this, textSize)), start, highlightString.length() + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, highlightString.length() + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    /**
     * Starts the Wi-Fi speed test again and finishes this screen, so going back from the new test
     * does not return here.
     */
    @OnClick
    public void againWifi() {
        WifiSpeedScannerActivity.start(this);
        finish();
    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    /**
     * Opens the follow-up page named by nextPageName by comparing it with each activity's simple
     * class name; a name that matches none opens nothing but still finishes this screen.
     */
    @OnClick
    public void contentBtn() {
        if (TextUtils.isEmpty(this.nextPageName)) {
            return;
        }
        try {
            if (CPUCoolActivity.class.getSimpleName().equals(this.nextPageName)) {
                CPUCoolActivity.start(this);
            } else if (WXScanActivity.class.getSimpleName().equals(this.nextPageName)) {
                WXScanActivity.launch(this);
            } else if (MemoryCleanActivity.class.getSimpleName().equals(this.nextPageName)) {
                MemoryCleanActivity.start(this);
            } else if (VolumeActivity.class.getSimpleName().equals(this.nextPageName)) {
                startActivity(new Intent(this, VolumeActivity.class));
            } else if (VibrateActivity.class.getSimpleName().equals(this.nextPageName)) {
                startActivity(new Intent(this, VibrateActivity.class));
            } else if (BatteryOptimizationActivity.class.getSimpleName().equals(this.nextPageName)) {
                BatteryOptimizationActivity.start(this);
            } else if (VirusScanningActivity.class.getSimpleName().equals(this.nextPageName)) {
                VirusScanningActivity.start(this);
            } else if (NotificationActivity.class.getSimpleName().equals(this.nextPageName)) {
                NotificationActivity.start(this);
            } else if (RubbishActivity.class.getSimpleName().equals(this.nextPageName)) {
                // Only the rubbish and residue targets send a click event through PageTrackUtils
                // before launching.
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RubbishActivity.launch(this);
            } else if (GameBoosterActivity.class.getSimpleName().equals(this.nextPageName)) {
                GameBoosterActivity.start(this);
            } else if (WifiSpeedScannerActivity.class.getSimpleName().equals(this.nextPageName)) {
                WifiSpeedScannerActivity.start(this);
            } else {
                if (ResidueCleanActivity.class.getSimpleName().equals(this.nextPageName)) {
                    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ResidueCleanActivity.startFrom(this);
                }
            }
            // Every target except the WeChat scan also closes this screen, so going back from the
            // WeChat scan returns here.
            if (!WXScanActivity.class.getSimpleName().equals(this.nextPageName)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * back() routes through this method, so exit handling added here also covers the toolbar back
     * button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setContentView must run before ButterKnife.bind, and bind before readIntentExtras, because
     * setupPage writes straight into the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);
        setupStatusBar();
        readIntentExtras();
    }

    /**
     * A missing finished extra defaults to true, so pages started through startPage or
     * startPageAndFinish keep their result title.
     */
    public final void readIntentExtras() {
        String pageName = getIntent().getStringExtra(EXTRA_PAGE_NAME);
        setupPage(pageName, getIntent().getBooleanExtra(EXTRA_FINISHED, true));
        handlePage(pageName);
    }

    /**
     * Lets the layout draw under the status bar and, on Lollipop and later, makes the bar
     * transparent over it.
     */
    public final void setupStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Fills the follow-up card from a model chosen by FeatureGate and points nextPageName at its
     * target page. On null nothing changes, and callers test the return to fall back to their
     * default card.
     */
    public final CompleteRandomModel loadRandomModel() {
        CompleteRandomModel model = FeatureGate.pickRandomModel(this);
        if (model != null) {
            this.contentIcon.setImageResource(model.getRes());
            this.contentTitle.setText(getString(model.getTitle()));
            this.contentText.setText(getString(model.getContent()));
            this.nextPageName = model.getGoPager();
        }
        return model;
    }

    /**
     * Fills the top result area for pageName and the follow-up card. An empty or null name returns
     * at once, leaving every view as the layout defines it, with no finished-title override.
     */
    public final void setupPage(String pageName, boolean fresh) {
        int pageIndex;
        if (!TextUtils.isEmpty(pageName)) {
            // Each case value is the hashCode of one page-name constant, and equals confirms the
            // match because different strings can share a hash; a name matching no constant gets
            // -1, which sets no views and no next page.
            switch (pageName.hashCode()) {
                case -2134498968:
                    if (pageName.equals(PAGE_DUST_CLEAN)) {
                        pageIndex = 11;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -1711674424:
                    if (pageName.equals(PAGE_KUAISHOU_CLEAN)) {
                        pageIndex = 2;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -1612457141:
                    if (pageName.equals(PAGE_NOTIFICATION_CLEAN)) {
                        pageIndex = 5;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -1522307288:
                    if (pageName.equals(PAGE_CPU_COOL)) {
                        pageIndex = 8;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -565462293:
                    if (pageName.equals(PAGE_WATERMELON_CLEAN)) {
                        pageIndex = 3;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -16722086:
                    if (pageName.equals(PAGE_TIKTOK_CLEAN)) {
                        pageIndex = 1;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 53327528:
                    if (pageName.equals(PAGE_CACHE_CLEAN)) {
                        pageIndex = 0;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 465687437:
                    if (pageName.equals(PAGE_BATTERY_OPT)) {
                        pageIndex = 4;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 570160122:
                    if (pageName.equals(PAGE_WIFI_SPEED)) {
                        pageIndex = 10;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 1646411721:
                    if (pageName.equals(PAGE_RESIDUE_CLEAN)) {
                        pageIndex = 7;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 1661307335:
                    if (pageName.equals(PAGE_PHONE_ACCELERATION)) {
                        pageIndex = 6;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 1663882365:
                    if (pageName.equals(PAGE_VIRUS_SCAN)) {
                        pageIndex = 9;
                        break;
                    }
                    pageIndex = -1;
                    break;
                default:
                    pageIndex = -1;
                    break;
            }
            // Stays null when a random recommendation was loaded or the page is unknown, so the
            // nextPageName set by loadRandomModel, if any, is kept.
            Class nextPage = null;
            // Where a random recommendation is enabled and shown, it names the next page instead of the default
            switch (pageIndex) {
                case 0:
                    // The cleaned size is read from ActivityTracker with a default of 0L and
                    // formatted; splitting that text on the decoded separator gives the number at
                    // [0] and the unit at [1], so the formatted text must contain the separator or
                    // [1] throws.
                    String size = SizeFormatter.formatSize((Long) ActivityTracker.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
                    this.parentTitle.setText(getString(R.string.cache_title));
                    this.topContent.setText(getString(R.string.complete_rubbish_clean_content));
                    this.topIcon.setImageResource(R.drawable.complete_top_clean);
                    highlightText(this.topTitle, getString(R.string.complete_ram_title, size.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0], size.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]), 0, size.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0], 44);
                    // Below Android M, or with the app-list permission granted, the WeChat scan is
                    // offered; otherwise residue cleaning is offered. This page never uses a
                    // random recommendation.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.hasAppListPermission(this)) {
                        this.contentIcon.setImageResource(R.drawable.ic_complete_wx_clean);
                        this.contentTitle.setText(getString(R.string.wechat_title));
                        this.contentText.setText(getString(R.string.complete_wx_text));
                        nextPage = WXScanActivity.class;
                    } else {
                        this.contentIcon.setImageResource(R.drawable.icon_clean_cache);
                        this.contentTitle.setText(getString(R.string.clean_cache_title));
                        this.contentText.setText(getString(R.string.complete_clean_content_text));
                        nextPage = ResidueCleanActivity.class;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    int titleRes;
                    int iconRes;
                    // TikTok and Watermelon have their own title and icon; any other name reaching
                    // this case is Kuaishou.
                    if (PAGE_TIKTOK_CLEAN.equals(pageName)) {
                        titleRes = R.string.tiktok_title;
                    } else {
                        titleRes = PAGE_WATERMELON_CLEAN.equals(pageName) ? R.string.water_melon_title : R.string.ks_title;
                    }
                    this.parentTitle.setText(getString(titleRes));
                    this.topContent.setText(getString(R.string.complete_video_clean_content));
                    if (PAGE_TIKTOK_CLEAN.equals(pageName)) {
                        iconRes = R.drawable.complete_top_tiktok;
                    } else {
                        iconRes = PAGE_WATERMELON_CLEAN.equals(pageName) ? R.drawable.complete_top_water_melon : R.drawable.complete_top_ks;
                    }
                    this.topIcon.setImageResource(iconRes);
                    String videoSize = SizeFormatter.formatSize((Long) ActivityTracker.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
                    highlightText(this.topTitle, videoSize.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "), 0, videoSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0], 44);
                    // When the video-clean gate is on and a model loads, break skips the default
                    // CPU-cool card and leaves nextPage null; otherwise CPU cooling is offered.
                    if (FeatureGate.isRandomForVideoClean(this) && loadRandomModel() != null) {
                        break;
                    }
                    this.contentIcon.setImageResource(R.drawable.ic_complete_cpu_cool);
                    this.contentTitle.setText(getString(R.string.cpu_title));
                    this.contentText.setText(getString(R.string.complete_cpu_cool_text));
                    nextPage = CPUCoolActivity.class;
                    break;
                case 4:
                    // Random value from 10 to 29 inclusive, formatted into the title, and the
                    // whole formatted title is highlighted.
                    int batteryValue = new Random().nextInt(20) + 10;
                    this.parentTitle.setText(getString(R.string.battery_opt_title));
                    this.topContent.setText(getString(R.string.complete_battery_opt_content));
                    this.topIcon.setImageResource(R.drawable.complete_top_battery_opt);
                    highlightText(this.topTitle, getString(R.string.complete_battery_opt_title, Integer.valueOf(batteryValue)), 0, getString(R.string.complete_battery_opt_title, Integer.valueOf(batteryValue)), 32);
                    if (FeatureGate.isRandomForBatteryOpt(this) && loadRandomModel() != null) {
                        break;
                    }
                    this.contentIcon.setImageResource(R.drawable.ic_complete_memory_clean);
                    this.contentTitle.setText(getString(R.string.ram_title));
                    this.contentText.setText(getString(R.string.complete_battery_opt_text));
                    nextPage = MemoryCleanActivity.class;
                    break;
                case 5:
                    // The notification count is stored as a String and read back with a decoded
                    // default, then placed whole into the highlighted title.
                    String notificationCount = (String) ActivityTracker.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.parentTitle.setText(getString(R.string.notification_clean_title));
                    this.topContent.setText(getString(R.string.complete_notification_clean_content));
                    this.topIcon.setImageResource(R.drawable.complete_top_clean);
                    highlightText(this.topTitle, getString(R.string.complete_notification_clean_title, notificationCount), 0, getString(R.string.complete_notification_clean_title, notificationCount), 32);
                    if (FeatureGate.isRandomForNotificationClean(this) && loadRandomModel() != null) {
                        break;
                    }
                    this.contentIcon.setImageResource(R.drawable.ic_complete_battery_opt);
                    this.contentTitle.setText(getString(R.string.battery_opt_title));
                    this.contentText.setText(getString(R.string.complete_battery_opt_text));
                    nextPage = BatteryOptimizationActivity.class;
                    break;
                case 6:
                    this.parentTitle.setText(getString(R.string.ram_title));
                    this.topContent.setText(getString(R.string.complete_phone_acceleration_content));
                    this.topIcon.setImageResource(R.drawable.complete_top_phone_acceleration);
                    // Random value from 5 to 14; the highlight starts at offset 3, so the
                    // formatted title must place the number there. For 9, "9" is styled from
                    // offset 3 to 4.
                    int speedValue = new Random().nextInt(10) + 5;
                    highlightText(this.topTitle, getString(R.string.complete_phone_acceleration_title, Integer.valueOf(speedValue)), 3, String.valueOf(speedValue), 38);
                    if (FeatureGate.isRandomForAcceleration(this) && loadRandomModel() != null) {
                        break;
                    }
                    this.contentIcon.setImageResource(R.drawable.ic_complete_virus);
                    this.contentTitle.setText(getString(R.string.virus_title));
                    this.contentText.setText(getString(R.string.complete_virus_content_text));
                    nextPage = VirusScanningActivity.class;
                    break;
                case 7:
                    this.parentTitle.setText(getString(R.string.clean_cache_title));
                    this.topContent.setText(getString(R.string.complete_phone_residueclean_content));
                    this.topIcon.setImageResource(R.drawable.icon_clean_top);
                    // The count comes from startCountAndFinish; for 12, "12" is highlighted from
                    // offset 0, so the formatted title must begin with the number.
                    int count = getIntent().getIntExtra(EXTRA_COUNT, 0);
                    highlightText(this.topTitle, getString(R.string.complete_clean_cache_title, Integer.valueOf(count)), 0, String.valueOf(count), 38);
                    // The random recommendation here is gated by the same acceleration switch as
                    // the phone-acceleration page, and its default follow-up is also the virus
                    // scan.
                    if (FeatureGate.isRandomForAcceleration(this) && loadRandomModel() != null) {
                        break;
                    }
                    this.contentIcon.setImageResource(R.drawable.ic_complete_virus);
                    this.contentTitle.setText(getString(R.string.virus_title));
                    this.contentText.setText(getString(R.string.complete_virus_content_text));
                    nextPage = VirusScanningActivity.class;
                    break;
                case 8:
                    // A drop between 2.0 and 5.0 with one decimal from randomDecimal, for example
                    // 3.4, shown in a title that is highlighted in full.
                    float temperatureDrop = randomDecimal(2.0f, 5.0f).floatValue();
                    this.parentTitle.setText(getString(R.string.cpu_title));
                    this.topContent.setText(getString(R.string.complete_cpu_cool_content));
                    this.topIcon.setImageResource(R.drawable.complete_top_cpu_cool);
                    highlightText(this.topTitle, getString(R.string.complete_temperature_title, String.valueOf(temperatureDrop)), 0, getString(R.string.complete_temperature_title, String.valueOf(temperatureDrop)), 44);
                    if (FeatureGate.isRandomForCpuCool(this) && loadRandomModel() != null) {
                        break;
                    }
                    this.contentIcon.setImageResource(R.drawable.ic_complete_notification_clean);
                    this.contentTitle.setText(getString(R.string.notification_clean_title));
                    this.contentText.setText(getString(R.string.complete_notification_clean_text));
                    nextPage = NotificationActivity.class;
                    break;
                case 9:
                    this.parentTitle.setText(getString(R.string.virus_title));
                    this.topContent.setText(getString(R.string.complete_virus_content_content));
                    this.topIcon.setImageResource(R.drawable.complete_top_virus);
                    highlightText(this.topTitle, getString(R.string.complete_virus_content_title), 0, getString(R.string.complete_virus_content_title), 32);
                    if (FeatureGate.isRandomForVirusScan(this) && loadRandomModel() != null) {
                        break;
                    }
                    this.contentIcon.setImageResource(R.drawable.ic_complete_rubbish_clean);
                    this.contentTitle.setText(getString(R.string.cache_title));
                    this.contentText.setText(getString(R.string.complete_rubbish_clean_text));
                    nextPage = RubbishActivity.class;
                    break;
                case 10:
                    // A value from 35 to 40 with a decoded suffix appended. The highlight starts
                    // at offset 3 and must fit within the formatted title. This page always offers
                    // the Wi-Fi speed test, with no random gate.
                    int boost = randomInt(35, 40);
                    this.parentTitle.setText(getString(R.string.game_speed_up));
                    this.topContent.setText(getString(R.string.complete_game_booster_content));
                    this.topIcon.setImageResource(R.drawable.complete_top_clean);
                    highlightText(this.topTitle, getString(R.string.speed_up_result_title, boost + StringDecoder.decode(new byte[]{}, new byte[]{})), 3, boost + StringDecoder.decode(new byte[]{}, new byte[]{}), 44);
                    this.contentIcon.setImageResource(R.drawable.ic_complete_wifi_speed);
                    this.contentTitle.setText(getString(R.string.wifi_speed));
                    this.contentText.setText(getString(R.string.complete_game_booster_text));
                    nextPage = WifiSpeedScannerActivity.class;
                    break;
                case 11:
                    // The dust page sets its texts from decoded literals instead of string
                    // resources and applies no highlight.
                    this.parentTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.topTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.topContent.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.topIcon.setImageResource(R.mipmap.icon_clean_dust);
                    this.contentIcon.setImageResource(R.drawable.ic_complete_rubbish_clean);
                    this.contentTitle.setText(getString(R.string.cache_title));
                    this.contentText.setText(getString(R.string.complete_rubbish_clean_text));
                    nextPage = RubbishActivity.class;
                    break;
                default:
                    break;
            }
            // Only the default cards set the target here; a loaded model has already stored its
            // own target.
            if (nextPage != null) {
                this.nextPageName = nextPage.getSimpleName();
            }
            // Runs after the switch, so for a page that is not fresh it overwrites whichever title
            // the case just drew, including for unknown page names.
            if (!fresh) {
                highlightText(this.topTitle, getString(R.string.complete_have_finish), 0, getString(R.string.complete_have_finish), 32);
            }
        }
    }
}
