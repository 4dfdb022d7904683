package com.wellero.ql.adstate;

import android.app.Application;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import m.g.a.BaseAdsControl;
import m.g.b.b.AdConfig;
import m.g.b.c.AdCallback;
import m.g.b.c.AdHelper;
import m.g.b.c.HostActivity;
import m.g.b.c.NextActivityProvider;
import m.g.b.f.EventLogger;
import m.g.b.f.SdkInitializer;
import app.clean.core.StringDecoder;
import app.adstate.permission.PermissionDialogHelper;
import app.adstate.permission.RedPacketDialog;
import app.adstate.permission.WallpaperHelper;

import m.u.a.ActivityChecker;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class GlobalAdsControl extends BaseAdsControl {
    public static final GlobalAdsControl INSTANCE = new GlobalAdsControl();

    public static AdConfig adConfig;

    public static final AdConfig getAdConfig() {
        return adConfig;
    }

    @Override
    public void preloadAds(NextActivityProvider nextActivityProvider) {
        Intrinsics.checkNotNullParameter(nextActivityProvider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdHelper adHelper = getAdHelper();
        if (adHelper == null) {
            return;
        }
        adHelper.preload(nextActivityProvider);
    }

    @Override
    public void initAds(Application application, AdConfig adConfig, AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adConfig, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventLogger.Logger logger = EventLogger.logger;
        logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getPrefix()));
        GlobalAdsControl.adConfig = adConfig;
        SdkInitializer.init(application);
        AdHelper adHelper = getAdHelper();
        if (adHelper == null) {
            return;
        }
        adHelper.init(application, adConfig, adCallback);
    }

    public final void tryShowAds(HostActivity hostActivity) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAgreed()) {
            return;
        }
        AdConfig config = adConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        if (StringsKt.contains(config.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            showPrivacyDialog(hostActivity);
            tryShowPermissionDialog(hostActivity);
            return;
        }
        config = adConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        if (StringsKt.equals(config.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            tryLoadWallpaper(hostActivity);
        } else {
            config = adConfig;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (StringsKt.equals(config.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                tryLoadWallpaper(hostActivity);
            }
        }
        config = adConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        boolean skippable = StringsKt.equals(config.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (!skippable) {
            config = adConfig;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            skippable = StringsKt.equals(config.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        // For these prefixes the base control may stop the rest of the flow
        if (skippable && shouldSkip()) {
            return;
        }
        config = adConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        if (!StringsKt.equals(config.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            config = adConfig;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (!StringsKt.equals(config.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                config = adConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                if (!StringsKt.equals(config.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                    showPrivacyDialog(hostActivity);
                }
            }
        }
    }

    public final AdHelper getAdHelper() {
        AdConfig config = adConfig;
        if (config != null) {
            return getHelper(config);
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final void showPrivacyDialog(HostActivity hostActivity) {
        if (hostActivity instanceof FragmentActivity) {
            PermissionDialogHelper.INSTANCE.showPermissionDialog((FragmentActivity) hostActivity);
        }
    }

    public final boolean isAgreed() {
        MMKV mmkv = MMKV.defaultMMKV();
        Boolean valueOf = mmkv == null ? null : Boolean.valueOf(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        return valueOf != null && valueOf.booleanValue();
    }

    public final void tryLoadWallpaper(final HostActivity hostActivity) {
        EventLogger.logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hostActivity instanceof FragmentActivity) {
            ((FragmentActivity) hostActivity).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public final void onResume() {
                    EventLogger.Logger logger = EventLogger.logger;
                    logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Activity activity = (Activity) hostActivity;
                    if (ActivityChecker.check(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        WallpaperHelper.INSTANCE.applyWallpaper(activity);
                    }
                }
            });
        }
    }

    public final void tryShowPermissionDialog(final HostActivity hostActivity) {
        boolean q, q2, q3, q4;
        AdConfig adConfig2 = adConfig;
        if (adConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        q = StringsKt.equals(adConfig2.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (!q) {
            AdConfig adConfig3 = adConfig;
            if (adConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            q2 = StringsKt.equals(adConfig3.getPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            if (!q2) {
                return;
            }
            String str = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Locale locale = Locale.ROOT;
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(new byte[]{}, new byte[]{}));
            q3 = StringsKt.contains(lowerCase, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (!q3) {
                Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lowerCase2 = str.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                q4 = StringsKt.contains(lowerCase2, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (!q4) {
                    return;
                }
            }
        }
        EventLogger.logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hostActivity instanceof FragmentActivity) {
            ((FragmentActivity) hostActivity).getLifecycle().addObserver(new LifecycleObserver() {
                private final HostActivity host = hostActivity;

                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                public final void onCreated() {
                    SharedPreferences sharedPreferences = ((FragmentActivity) this.host).getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    Boolean bool = null;
                    if (sharedPreferences != null) {
                        bool = Boolean.valueOf(sharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    }

                    if (bool == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    if (!bool.booleanValue()) {
                        Context context = (Context) this.host;
                        AdConfig adConfig = GlobalAdsControl.getAdConfig();
                        if (adConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            throw null;
                        }
                        new RedPacketDialog(context, adConfig.getPrefix()).show();
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public final void onResume() {
                    RedPacketDialog.Companion companion = RedPacketDialog.Companion;
                    if (companion.isDialogShown()) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder((Context) this.host);
                        final HostActivity activity = this.host;
                        dialogBuilder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        dialogBuilder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> {
                            onAgreeClicked(activity, dialog, which);
                        });
                        dialogBuilder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> onDisagreeClicked(dialog, which));

                        dialogBuilder.setCancelable(false);
                        dialogBuilder.show();
                    }
                }

                private void onAgreeClicked(final HostActivity host, DialogInterface dialog, int which) {
                    Intrinsics.checkNotNullParameter(host, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    SharedPreferences sharedPreferences = ((FragmentActivity) host).getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor putBoolean = editor.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }

                    }

                    RedPacketDialog.Companion.setDialogShown(false);
                    dialog.dismiss();
                }

                // Declining ends the app process
                private void onDisagreeClicked(DialogInterface dialog, int id) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        }
    }
}
