/*
 * Searches four storage locations for junk and streams a formatted running size total to the
 * caller through an RxJava Observable. On subscription the shared state is reset, and the four
 * searches then run one after another on a new thread. Each reported size is pushed through
 * emitSize, and map turns it into a styled SpannableStringBuilder showing the accumulated
 * totalSize. The found files go into this class's own list fields, which stay null until the
 * searches assign them and are emptied and nulled again by reset. A single instance is created
 * lazily through the nested holder class.
 */
package app.cleaner;

import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.text.MessageFormat;
import java.util.LinkedList;

import app.clean.core.StringDecoder;
import app.clean.FileUtils;
import app.clean.scan.SizeFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class JunkScanner extends BaseCleaner {
    private JunkScanner() {
    }

    public static JunkScanner getInstance() {
        return JunkScannerHolder.getInstance();
    }

    /**
     * Runs inside map, so it sees every emitted size in order and adds it to totalSize before
     * formatting. For example, sizes 100 then 250 produce texts for 100 and then 350. The
     * formatted number gets a 72-pixel AbsoluteSizeSpan and sits between two decoded text pieces.
     */
    private SpannableStringBuilder formatSize(Long size) {
        // 累加文件大小
        totalSize += size;
        String fileSizeStr = SizeFormatter.formatSize(totalSize).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " ");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int start = builder.length();
        builder.append(fileSizeStr);
        builder.setSpan(new AbsoluteSizeSpan(72), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    private void resetOnSubscribe(Disposable disposable) {
        // Bound to doOnSubscribe, so the totals and lists are cleared before the source lambda
        // starts searching.
        reset();
    }

    public LinkedList<File> packageFiles;
    public LinkedList<File> cacheFiles;
    public LinkedList<File> thumbnailFiles;
    public LinkedList<File> residualFiles;

    public Observable<SpannableStringBuilder> createScanObservable() {
        // All four searches run unconditionally. If the subscriber disposes, emitSize only stops
        // the emissions; the searches still finish and the lists are still assigned before
        // onComplete.
        return Observable.create((ObservableEmitter<Long> emitter) -> {
            String packagePath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
            String thumbnailPath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
            String cachePath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
            String residualPath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());

            packageFiles = FileUtils.findJunkFiles(packagePath, size -> onPackageSize(emitter, size));
            thumbnailFiles = FileUtils.findJunkFiles(thumbnailPath, size -> onThumbnailSize(emitter, size));
            cacheFiles = FileUtils.findJunkFiles(cachePath, size -> onCacheSize(emitter, size));
            residualFiles = FileUtils.findJunkFiles(residualPath, size -> onResidualSize(emitter, size));

            emitter.onComplete();
        })
        .map(this::formatSize)
        .doOnSubscribe(this::resetOnSubscribe)
        .subscribeOn(Schedulers.newThread());
    }

    // 发射器未释放时才发送大小
    private void emitSize(ObservableEmitter<Long> emitter, Long size) {
        if (!emitter.isDisposed()) {
            emitter.onNext(size);
        }
    }

    private void onPackageSize(ObservableEmitter<Long> emitter, Long size) {
        emitSize(emitter, size);
    }

    private void onThumbnailSize(ObservableEmitter<Long> emitter, Long size) {
        emitSize(emitter, size);
    }

    private void onCacheSize(ObservableEmitter<Long> emitter, Long size) {
        emitSize(emitter, size);
    }

    private void onResidualSize(ObservableEmitter<Long> emitter, Long size) {
        emitSize(emitter, size);
    }

    public LinkedList<File> getThumbnailFiles() {
        return thumbnailFiles;
    }

    public LinkedList<File> getCacheFiles() {
        return cacheFiles;
    }

    public LinkedList<File> getResidualFiles() {
        return residualFiles;
    }

    public LinkedList<File> getPackageFiles() {
        return packageFiles;
    }

    public void resetScan() {
        reset();
    }


    //----------------------------------- 单例内部类 -----------------------------------
    public static final class JunkScannerHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once, on the
         * first getInstance call.
         */
        public static final JunkScanner INSTANCE = new JunkScanner();

        public static JunkScanner getInstance() {
            return INSTANCE;
        }
    }

    //---------------------------------- 重置方法 ----------------------------------

    /**
     * 重置扫描内容
     */
    public final void reset() {
        // Unlike BaseScanner.reset, this is final and drops the lists entirely, so the getters
        // return null until the next scan assigns them.
        totalSize = 0;
        clearLists();
    }

    /**
     * 清空集合并置为 null
     */
    public final void clearLists() {
        // Clearing before nulling also empties any list a caller got earlier from a getter.
        if (packageFiles != null) {
            packageFiles.clear();
            packageFiles = null;
        }
        if (thumbnailFiles != null) {
            thumbnailFiles.clear();
            thumbnailFiles = null;
        }
        if (cacheFiles != null) {
            cacheFiles.clear();
            cacheFiles = null;
        }
        if (residualFiles != null) {
            residualFiles.clear();
            residualFiles = null;
        }
    }
}
