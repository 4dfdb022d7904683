package app.adstate.permission;

import androidx.fragment.app.FragmentActivity;

import com.wellero.adsstatecommonshop.activity.DefaultPermissionActivity;
import com.wellero.ql.adstate.GlobalAdsControl;

import java.util.List;

import app.StringDecoder;
import common.permission.PermissionResultCallback;
import permission.Permissions;
import permission.mode.GuideMode;
import permission.request.PermissionsUtility;

import q.v.d.Intrinsics;

/**
 * 权限对话框帮助类
 */
public final class PermissionDialogHelper {
    public static final PermissionDialogHelper INSTANCE = new PermissionDialogHelper();


    public final void showPermissionDialog(final FragmentActivity activity) {

        Intrinsics.f(activity, StringDecoder.decode(new byte[0], new byte[0]));

        boolean isMainShow = GlobalAdsControl.INSTANCE.isPermissionDialogEnabled();

        PermissionsUtility builder = Permissions.with(activity);
        builder.guideMode(isMainShow ? GuideMode.MAIN_DIALOG : GuideMode.NONE);
        builder.guideActivity(DefaultPermissionActivity.class);
        builder.permissions(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));
        builder.showDeniedToast(false);
        builder.showSettingsGuide(false);

        builder.onGranted(list -> PermissionDialogHelper.onPermissionGranted(activity, list));
        builder.onDenied(list -> PermissionDialogHelper.onPermissionDenied(activity, list));
        builder.request();
    }

    public static final void onPermissionGranted(FragmentActivity activity, List list) {
        Intrinsics.f(activity, StringDecoder.decode(new byte[0], new byte[0]));
        if (activity instanceof PermissionResultCallback) {
            ((PermissionResultCallback) activity).onPermissionGranted();
        }
        WallpaperHelper.INSTANCE.applyWallpaper(activity);
    }

    public static final void onPermissionDenied(FragmentActivity activity, List list) {
        Intrinsics.f(activity, StringDecoder.decode(new byte[0], new byte[0]));
        if (activity instanceof PermissionResultCallback) {
            ((PermissionResultCallback) activity).onPermissionDenied();
        }
        WallpaperHelper.INSTANCE.applyWallpaper(activity);
    }
}
