/*
 * Checks FileUtils' junk scan and delete against real files in a JUnit temporary folder. The scan
 * finds non-empty files in nested subfolders and reports each size to a callback, and the delete
 * reports sizes only for files it actually removed.
 */
package app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the given number of zero bytes and creates missing parent folders, so a size of 0
     * gives an existing empty file.
     */
    private File file(String path, int bytes) throws IOException {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Test
    public void findJunkFilesWalksSubfoldersAndSkipsEmptyFiles() throws IOException {
        file("a.log", 10);
        file("empty.log", 0);
        file("d1/b.tmp", 20);
        file("d1/d2/c.tmp", 30);
        List<Long> reported = new ArrayList<>();

        LinkedList<File> found = FileUtils.findJunkFiles(tmp.getRoot().getPath(), reported::add);

        // The root's file comes before d1's, which comes before d2's.
        assertEquals(Arrays.asList("a.log", "b.tmp", "c.tmp"),
                Arrays.asList(found.get(0).getName(), found.get(1).getName(), found.get(2).getName()));
        assertEquals(3, found.size());
        // Sizes arrive in the order the files are found, and the empty log is neither found nor
        // reported; 10 + 20 + 30 gives the 60 that totalSize returns.
        assertEquals(Arrays.asList(10L, 20L, 30L), reported);
        assertEquals(60L, FileUtils.totalSize(found));
        // A missing root gives an empty list rather than an exception, here with a null callback.
        assertTrue(FileUtils.findJunkFiles(new File(tmp.getRoot(), "missing").getPath(), null).isEmpty());
    }

    @Test
    public void deleteFilesReportsTheSizeOfEachDeletedFileOnly() throws IOException {
        File kept = file("x/y.bin", 5);
        File gone = file("z.bin", 7);
        File missing = new File(tmp.getRoot(), "none.bin");
        List<Long> reported = new ArrayList<>();

        // Only z.bin is deleted and reported (7); the missing file and the folder x report
        // nothing, and x keeps y.bin.
        FileUtils.deleteFiles(Arrays.asList(gone, missing, kept.getParentFile()), reported::add);

        assertEquals(Arrays.asList(7L), reported);
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        // The root's only subfolder is still x.
        assertEquals(Arrays.asList("x"), FileUtils.listSubDirNames(tmp.getRoot().getPath()));
    }
}
