/*
 * Lists the names of installed packages that are not marked as system apps and that start with
 * none of a fixed set of decoded prefixes. getInstalledThirdPartyPackages walks the
 * PackageManager's package list and keeps a name only when both isUserApp and isAllowedPackageName
 * accept it. An empty name counts as a user app but fails the prefix filter, so it never reaches
 * the result. Each package checked costs a second PackageManager lookup in isUserApp.
 */
package app.device.check.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;

public class InstalledAppScanner {
    /**
     * 获取已安装的第三方包的名字
     *
     * @param context 上下文
     */
    public static List<String> getInstalledThirdPartyPackages(Context context) {
        // The result keeps the order of the PackageManager list and may be empty; flag 0 asks for
        // no extra package details.
        List<String> packageNames = new ArrayList<>();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo pack : packages) {
            String packageName = pack.packageName;
            // Because && short-circuits, the prefix strings are decoded only for packages that
            // already passed the system-app check.
            if (isUserApp(context, packageName) && isAllowedPackageName(packageName)) {
                packageNames.add(packageName);
            }
        }
        return packageNames;
    }

    /**
     * 是否是用户程序
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static boolean isUserApp(Context context, String packageName) {
        // An empty name is treated as a user app here; the combined filter still rejects it
        // because isAllowedPackageName returns false for empty input.
        if (TextUtils.isEmpty(packageName)) {
            return true;
        }
        try {
            ApplicationInfo packInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            // Only the FLAG_SYSTEM bit decides the outcome; every other application flag is
            // ignored.
            if ((packInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found, for example one removed between listing and lookup,
            // falls through after the stack trace and is counted as a user app.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Whether the package name starts with none of the excluded prefixes.
     */
    public static boolean isAllowedPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Every prefix is decoded again on each call and tested in order, and the first match ends
        // the check with false. startsWith is case-sensitive and looks only at the start of the
        // name, so a prefix found later in the name does not exclude it.
        if (packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ) {
            return false;
        }
        // Reached only for a non-empty name that matched none of the prefixes.
        return true;
    }
}
