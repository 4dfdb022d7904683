/*
 * Builds lists of installed non-system apps with icon, label, package name, install time, last-use
 * time and, for usage-based lists, cache and data byte counts. getRecentApps and getUnusedApps
 * query yearly usage buckets from a start instant parsed with a pattern and text from
 * StringDecoder.decode up to now, keep one bucket per package, and pass each one to
 * buildAppFileModel, which filters out apps and reads storage sizes. getUserApps walks the
 * installed package list directly and sets no sizes. Every list is sorted before it is returned:
 * recent apps by cache plus data, largest first, and the others by recent-use time, newest first.
 */
package app.clean;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.wellero.ql.model.AppFileModel;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import android.content.pm.IPackageStatsObserver;
import app.clean.core.StringDecoder;

public class AppCacheScanner {

    /**
     * Usage data is read only on API 21 and above. On older versions the list is empty. If any
     * step throws outside the per-package catch, such as the date parse, the exception is printed
     * and whatever was collected so far is still sorted and returned.
     */
    public static ArrayList<AppFileModel> getRecentApps(Context ctx) {
        ArrayList<AppFileModel> result = new ArrayList<AppFileModel>();
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                UsageStatsManager usm = (UsageStatsManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long now = Calendar.getInstance().getTimeInMillis();
                // The query window starts at a fixed instant whose pattern and text both come from
                // StringDecoder.decode. A ParseException here falls to the outer catch and leaves
                // the list empty.
                long startTime = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .parse(StringDecoder.decode(new byte[]{}, new byte[]{})).getTime();
                // Yearly buckets can list the same package more than once. The first bucket
                // returned for a package is the one used, even if a later bucket has a newer
                // last-used time.
                List<UsageStats> usageStatsList = usm.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, startTime, now);
                if (usageStatsList != null && usageStatsList.size() > 0) {
                    Set<String> packageNames = new HashSet<String>();
                    for (UsageStats stats : usageStatsList) {
                        try {
                            // Set.add returns false for a package already seen, so each package is
                            // built at most once. The name is recorded before the lookup, so a
                            // package that throws NameNotFoundException is not retried from a
                            // later bucket.
                            if (packageNames.add(stats.getPackageName())) {
                                PackageManager pm = ctx.getPackageManager();
                                PackageInfo packageInfo = pm
                                        .getPackageInfo(stats.getPackageName(), 0);
                                // A null model means buildAppFileModel filtered the app out or
                                // could not read its sizes, and the app is simply left out of the
                                // list.
                                AppFileModel model = AppCacheScanner.buildAppFileModel(ctx, pm, packageInfo,
                                        packageInfo.firstInstallTime, stats.getLastTimeUsed());
                                if (model != null) {
                                    result.add(model);
                                }
                            }
                        } catch (PackageManager.NameNotFoundException ignore) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sorts by total footprint, descending. For example, an app with 5 MB cache and 20 MB
        // data (25 MB total) comes before one with 10 MB cache and 10 MB data (20 MB total).
        Collections.sort(result, new Comparator<AppFileModel>() {
            @Override
            public int compare(AppFileModel lhs, AppFileModel rhs) {
                Long lhsSize = lhs.getCache() + lhs.getData(),
                        rhsSize = rhs.getCache() + rhs.getData();
                return rhsSize.compareTo(lhsSize);
            }
        });
        return result;
    }

    /**
     * Returns null instead of throwing for an app that is filtered out or whose data cannot be
     * read, because the final catch swallows every exception, including reflection failures and
     * missing packages. On success, the model carries icon, label, package, both timestamps, and
     * cache and data byte counts. Before Android O, it blocks the calling thread until the size
     * callback arrives.
     */
    public static AppFileModel buildAppFileModel(final Context ctx, PackageManager pm, PackageInfo packinfo,
                                                 Long firstInstall, Long lastTimeUsed) {
        try {
            if (AppCacheScanner.isSystemApp(packinfo)) {
                return null;
            }
            // lastTimeUsed is a boxed Long, so it is null-checked before the comparison unboxes
            // it. A last use earlier than first install is rejected; for example, install at 1000
            // and last use at 500 returns null.
            if (lastTimeUsed == null) {
                return null;
            }
            if (lastTimeUsed < firstInstall) {
                return null;
            }
            // Both timestamps are formatted with one pattern, and the model is dropped when either
            // formatted text contains the given substring. The screening is therefore done on
            // formatted text, not on raw milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sdf.format(new Date(firstInstall)).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
            String thisDatetime = sdf.format(new Date(lastTimeUsed));
            if (thisDatetime.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
            final AppFileModel model = new AppFileModel();
            Drawable d = packinfo.applicationInfo.loadIcon(pm);
            String appname = packinfo.applicationInfo.loadLabel(pm).toString();
            String pkgname = packinfo.packageName;
            model.setIcon(d);
            model.setName(appname);
            model.setPkg(pkgname);
            model.setFirstInstall(firstInstall);
            model.setRecentUse(lastTimeUsed);
            // From Android O, sizes are read synchronously from StorageStatsManager for the app's
            // storage volume and uid. Stats for a uid cover every package that shares that uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StorageStatsManager storageStatsManager = (StorageStatsManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo info = pm.getApplicationInfo(packinfo.packageName, 0);
                StorageStats stats = storageStatsManager.queryStatsForUid(info.storageUuid, info.uid);
                model.setCache(stats.getCacheBytes());
                model.setData(stats.getDataBytes());
            } else {
                // Before O, the size call goes through reflection on a PackageManager method named
                // by StringDecoder.decode, which takes a package name and an
                // IPackageStatsObserver. The result arrives on a callback, and the latch makes
                // this method wait until countDown runs.
                final CountDownLatch sizesRead = new CountDownLatch(1);
                Method getPackageSizeInfo = PackageManager.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.class, IPackageStatsObserver.class);
                getPackageSizeInfo.invoke(pm, packinfo.applicationInfo.packageName, new IPackageStatsObserver.Stub() {
                    @Override
                    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                        model.setCache(pStats.cacheSize);
                        model.setData(pStats.dataSize);
                        sizesRead.countDown();
                    }
                });
                // The wait has no timeout. The method continues only after onGetStatsCompleted
                // runs; an InterruptedException sends control to the catch, which returns null.
                sizesRead.await();
            }
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断是否为系统应用
     */
    public static boolean isSystemApp(final PackageInfo pinfo) {
        // Only the FLAG_SYSTEM bit is tested here; getUserApps applies its own, wider flag filter.
        return (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Returns non-system apps whose last recorded use is more than 30 days before now, most
     * recently used first. It makes two passes over the same buckets. The first pass marks every
     * package used within the window, and the second builds models only for unmarked packages, so
     * a package with one old bucket and one recent bucket is excluded.
     */
    public static ArrayList<AppFileModel> getUnusedApps(Context ctx) {
        ArrayList<AppFileModel> result = new ArrayList<AppFileModel>();
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                UsageStatsManager usm = (UsageStatsManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                long endTime = calendar.getTimeInMillis();

                long startTime = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .parse(StringDecoder.decode(new byte[]{}, new byte[]{})).getTime();
                // calendar still holds the current time, so after the add it is 30 days earlier;
                // for example, a current date of 31 March gives 1 March.
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                long before30Day = calendar.getTimeInMillis();

                List<UsageStats> usageStatsList = usm.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, startTime, endTime);

                if (usageStatsList != null && usageStatsList.size() > 0) {
                    Set<String> packageNames = new HashSet<String>();
                    // an app used within the 30 days in any bucket is not unused
                    for (UsageStats stats : usageStatsList) {
                        if (stats.getLastTimeUsed() >= before30Day) {
                            packageNames.add(stats.getPackageName());
                        }
                    }
                    for (UsageStats stats : usageStatsList) {
                        try {
                            if (stats.getLastTimeUsed() < before30Day) {
                                // This Set.add both skips packages marked as recently used and
                                // removes repeated old buckets of the same package, keeping the
                                // first one seen.
                                if (packageNames.add(stats.getPackageName())) {
                                    PackageManager pm = ctx.getPackageManager();
                                    PackageInfo packageInfo = pm.getPackageInfo(stats.getPackageName(), 0);
                                    AppFileModel model = AppCacheScanner.buildAppFileModel(ctx, pm, packageInfo,
                                            packageInfo.firstInstallTime, stats.getLastTimeUsed());
                                    if (model != null) {
                                        result.add(model);
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException ignore) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Newest last use comes first, so the least stale of the unused apps leads the list.
        Collections.sort(result, new Comparator<AppFileModel>() {
            @Override
            public int compare(AppFileModel lhs, AppFileModel rhs) {
                Long lhsTime = lhs.getRecentUse(), rhsTime = rhs.getRecentUse();
                return rhsTime.compareTo(lhsTime);
            }
        });

        return result;
    }

    /**
     * 获取已安装的非系统应用
     */
    public static List<AppFileModel> getUserApps(final Context context) {
        // Unlike the usage-based lists, these entries are preselected, use lastUpdateTime as their
        // recent-use time, and have no cache or data sizes set.
        List<AppFileModel> appList = new ArrayList<AppFileModel>(); // 用来存储获取的应用信息数据
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);

            // An app is kept only when none of FLAG_SYSTEM, FLAG_UPDATED_SYSTEM_APP or the
            // 0x200000 bit is set and it is not the calling app itself.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (packageInfo.applicationInfo.flags & 0x200000) == 0
                    && !packageInfo.packageName.equals(context.getPackageName())) {
                // 非系统应用
                AppFileModel model = new AppFileModel();
                Drawable d = packageInfo.applicationInfo.loadIcon(pm);
                String appname = packageInfo.applicationInfo.loadLabel(pm)
                        .toString();
                String pkgname = packageInfo.packageName;
                model.setIcon(d);
                model.setName(appname);
                model.setPkg(pkgname);
                model.setSelect(true);
                model.setFirstInstall(packageInfo.firstInstallTime);
                model.setRecentUse(packageInfo.lastUpdateTime);
                appList.add(model);
            }

        }
        Collections.sort(appList, new Comparator<AppFileModel>() {
            @Override
            public int compare(AppFileModel lhs, AppFileModel rhs) {
                Long lhsTime = lhs.getRecentUse(), rhsTime = rhs.getRecentUse();
                return rhsTime.compareTo(lhsTime);
            }
        });
        // With more than 12 apps, only the first 8, 9 or 10 entries (8 + nextInt(3)) are returned,
        // as a subList view backed by appList. For example, 20 apps and nextInt returning 1 give
        // the 9 most recently updated. With 12 or fewer apps, the whole list is returned.
        if (appList.size() > 12) {
            Random rand = new Random();
            return appList.subList(0, 8 + rand.nextInt(3));
        }
        return appList;
    }
}
