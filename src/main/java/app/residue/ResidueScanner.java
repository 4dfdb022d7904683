/*
 * Gathers the names of files under an app's private files and cache directories, recursing through
 * subdirectories, and builds a fixed list of six residue-clean categories. collectAppCacheNames
 * merges the two directory walks, files first, and skips a walk that yields null or nothing. Each
 * category pairs a decoded title with an empty second field, an icon resource and a true flag.
 */
package app.residue;

import android.content.Context;

import com.cqsqx.ql.R;
import com.wellero.ql.model.ResiduCleanModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.clean.core.StringDecoder;

public final class ResidueScanner {

    public ResidueScanner() {
        new Random();
        new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when the path does not exist or lists as empty or unreadable; a plain file path
     * also gives null, since listFiles returns null for it, and a subdirectory that yields null
     * adds nothing.
     */
    public final List<String> collectFileNames(String path) {
        List<String> list = new ArrayList<>();
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            for (File child : files) {
                if (child.isFile()) {
                    String text = child.getName();
                    // short names get a suffix appended
                    if (text.length() < 10) {
                        // For example, a 9-character name gets the decoded suffix, while a
                        // 10-character one is kept as it is.
                        text = text + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    list.add(text);
                } else if (child.isDirectory()) {
                    List<String> nestedNames = collectFileNames(child.getAbsolutePath());
                    if (nestedNames != null) {
                        list.addAll(nestedNames);
                    }
                }
            }
            return list;
        }
        return null;
    }

    public final List<String> collectAppCacheNames(Context context) {
        // Raw List types let the two name lists merge without casts; the result is never null,
        // only empty when both walks yield nothing.
        List list = new ArrayList<>();
        List fileNames = collectFileNames(context.getFilesDir().getAbsolutePath());
        List cacheNames = collectFileNames(context.getCacheDir().getAbsolutePath());
        if (fileNames != null && (!fileNames.isEmpty())) {
            list.addAll(fileNames);
        }
        if (cacheNames != null && (!cacheNames.isEmpty())) {
            list.addAll(cacheNames);
        }
        return list;
    }

    public final List<ResiduCleanModel> buildResidueModels() {
        // Insertion order fixes the category order shown: the other, apk, web, normal, system and
        // virus icons, each flagged true.
        List<ResiduCleanModel> list = new ArrayList<>();
        list.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.mipmap.icon_other_cache, true));
        list.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.mipmap.icon_apk_cache, true));
        list.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.mipmap.icon_web_cache, true));
        list.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.mipmap.icon_normal_cache, true));
        list.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.mipmap.icon_system_cache, true));
        list.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}), "", R.mipmap.virus_cache, true));
        return list;
    }
}
