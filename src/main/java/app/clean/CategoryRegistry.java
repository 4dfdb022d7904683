package app.clean;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File-type classification by file name: the type label is the extension; audio, image and
 * video are told apart by well-known extensions.
 */
public final class CategoryRegistry {

    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "amr", "silk", "slk", "mp3", "wav", "aac", "m4a", "ogg", "flac", "wma", "opus"));
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "mpg", "mpeg", "ts"));

    private CategoryRegistry() {
    }

    /** The type label of a file: its extension in lower case ("" when it has none). */
    public static String extensionOf(String pathOrName) {
        if (pathOrName == null) {
            return "";
        }
        String name = new File(pathOrName).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Audio file (voice messages, music). */
    public static boolean isAudio(String pathOrName) {
        return AUDIO.contains(extensionOf(pathOrName));
    }

    /** Image file. */
    public static boolean isImage(String pathOrName) {
        return IMAGE.contains(extensionOf(pathOrName));
    }

    /** Video file. */
    public static boolean isVideo(String pathOrName) {
        return VIDEO.contains(extensionOf(pathOrName));
    }
}
