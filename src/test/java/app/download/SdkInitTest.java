/*
 * Checks that SDK initialization with library download reports its states to a ProgressListener,
 * fetches the engine library zip for the chosen processor architecture from the content server,
 * and ends in state 14 when no zip was written. Each test first fills the server's data folder,
 * then calls initSdk and runs the main looper through waitFor until an end state appears.
 * initUntilDone swaps the JVM's os.arch property for the length of one run and puts it back in a
 * finally block.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import app.config.AppConfig;
import app.download.listener.ProgressListener;
import com.velvalix.frame.diandu.utils.NativeLibUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest extends SdkTestBase {

    @Test
    public void initSetsTheOptionsAndDownloadsTheEngineLibraryFromTheServer() throws Exception {
        // The zip holds a single librdk.so entry whose content is only the four ELF magic bytes.
        writeZip("cdn/fxsdk/readjniLibs6.0/armeabi/librdk.zip", "librdk.so", "\u007fELF");
        // the library is picked by the JVM's arch; an x86-64 one, which the pick doesn't name, gets armeabi
        List<Integer> states = initUntilDone("amd64");
        assertEquals(Integer.valueOf(10), states.get(0));
        // The list is the failure message, so a failed run shows the whole state sequence, which
        // must hold both 12 and 13.
        assertTrue(states.toString(), states.contains(12) && states.contains(13));
        assertTrue(NativeLibUtil.hasLibrary(app));
        assertEquals("ak1", AppConfig.currentSubject);
        // Initialization alone must leave the book list empty.
        assertEquals(0, ReaderSdkManager.getInstance().getBooks().size());
    }

    @Test
    public void a64BitArmDeviceGetsThe64BitEngineLibrary() throws Exception {
        writeZip("cdn/fxsdk/readjniLibs6.0/arm64-v8a/librdk.zip", "librdk.so", "\u007fELF");
        String abi = Build.CPU_ABI;
        // Build.CPU_ABI is replaced for this run only; the finally block restores it even if the
        // wait times out.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "arm64-v8a");
        List<Integer> states;
        try {
            states = initUntilDone("aarch64");
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", abi);
        }
        assertTrue(states.toString(), states.contains(13));
    }

    @Test
    public void aMissingLibraryOnTheServerEndsInTheErrorState() throws Exception {
        List<Integer> states = new CopyOnWriteArrayList<>();
        // State is preset to 10 and checked again afterwards: a run with no zip on the server must
        // leave it at 10.
        NativeLibManager.state = 10;
        initSdk(true, recordTo(states));

        // Only 14 ends this wait, so a run that ended in 13 would time out after 30 s and fail.
        waitFor(() -> states.contains(14));
        assertEquals(10, NativeLibManager.state);
    }

    private List<Integer> initUntilDone(String arch) throws InterruptedException {
        String jvmArch = System.setProperty("os.arch", arch);
        try {
            List<Integer> states = new CopyOnWriteArrayList<>();
            initSdk(true, recordTo(states));
            // Either end state stops the wait, so a run that ends in error still returns and the
            // caller's asserts print its sequence.
            waitFor(() -> states.contains(13) || states.contains(14));
            return states;
        } finally {
            System.setProperty("os.arch", jvmArch);
        }
    }

    /**
     * Both callbacks keep only the state; progress and hint text are dropped, and the list takes
     * additions from whichever thread the listener is called on.
     */
    private static ProgressListener recordTo(List<Integer> states) {
        return new ProgressListener() {
            @Override
            public void sendProgress(int state, int progress) {
                states.add(state);
            }

            @Override
            public void sendStatus(int state, String hint) {
                states.add(state);
            }
        };
    }
}
