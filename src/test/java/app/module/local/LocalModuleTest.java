/*
 * Checks that LocalModule hands its callback the folder's documents once it is loaded, and hands a
 * fresh list after FileChangeManager reports a change to that folder. Each callback's file names
 * are appended to lists, and waitForList polls until the expected number of lists has come in.
 */
package app.module.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pdf.ui.reader.browse.file.FileChangeManager;

@RunWith(RobolectricTestRunner.class)
public class LocalModuleTest {
    private final List<List<String>> lists = new ArrayList<>();

    /**
     * Polls at most 100 times, 20 ms apart (about 2 s), idling the main looper each time; on
     * timeout it just returns and the asserts below fail.
     */
    private void waitForList(int count) throws InterruptedException {
        for (int i = 0; i < 100 && lists.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theFoldersDocumentsAreListedAndListedAgainWhenAFileChanges() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File folder = new File(activity.getFilesDir(), "books");
        folder.mkdirs();
        new File(folder, "a.pdf").createNewFile();
        new File(folder, "notes.txt").createNewFile();
        LocalModule module = new LocalModule(activity, folder.getPath(), documents -> {
            List<String> names = new ArrayList<>();
            for (File file : documents)
                names.add(file.getName());
            lists.add(names);
        });

        module.loadModule();
        waitForList(1);
        // The upper-case extension is deliberate: the second list is expected to have 2 entries,
        // the two PDFs, with notes.txt still left out.
        new File(folder, "b.PDF").createNewFile();
        FileChangeManager.getInstance().notifyChanged(folder.getPath());
        waitForList(2);
        module.unloadModule();

        // notes.txt is in the folder but must not appear in the first list.
        assertEquals(List.of("a.pdf"), lists.get(0));
        assertEquals(2, lists.get(1).size());
    }
}
