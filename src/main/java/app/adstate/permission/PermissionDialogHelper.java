package app.adstate.permission;

import androidx.fragment.app.FragmentActivity;

import com.wellero.adsstatecommonshop.activity.DefaultPermissionActivity;
import com.wellero.ql.adstate.GlobalAdsControl;

import java.util.List;

import app.clean.core.StringDecoder;
import common.permission.PermissionResultCallback;
import app.permission.core.Permissions;
import app.permission.core.style.PromptStyle;
import app.permission.core.request.PermissionRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * 权限对话框帮助类
 */
public final class PermissionDialogHelper {
    public static final PermissionDialogHelper INSTANCE = new PermissionDialogHelper();


    public final void showPermissionDialog(final FragmentActivity activity) {

        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[0], new byte[0]));

        boolean isMainShow = GlobalAdsControl.INSTANCE.isPermissionDialogEnabled();

        PermissionRequest builder = Permissions.with(activity);
        builder.setStyle(isMainShow ? PromptStyle.MAIN_DIALOG : PromptStyle.NONE);
        builder.guideActivity(DefaultPermissionActivity.class);
        builder.setPermission(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));
        builder.setRationaleEnabled(false);
        builder.setSettingsEnabled(false);

        builder.onGranted(list -> PermissionDialogHelper.onPermissionGranted(activity, list));
        builder.onDenied(list -> PermissionDialogHelper.onPermissionDenied(activity, list));
        builder.request();
    }

    public static final void onPermissionGranted(FragmentActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[0], new byte[0]));
        if (activity instanceof PermissionResultCallback) {
            ((PermissionResultCallback) activity).onPermissionGranted();
        }
        WallpaperHelper.INSTANCE.applyWallpaper(activity);
    }

    public static final void onPermissionDenied(FragmentActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[0], new byte[0]));
        if (activity instanceof PermissionResultCallback) {
            ((PermissionResultCallback) activity).onPermissionDenied();
        }
        WallpaperHelper.INSTANCE.applyWallpaper(activity);
    }
}
