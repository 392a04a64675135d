package app.download;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.callback2.LoadCallback;
import app.config.AppConfig;
import com.velvalix.frame.diandu.bean.PlayOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.server.ContentServer;

/**
 * Starts the stand-in server on a data folder the test fills, and the SDK pointed at it.
 */
public abstract class SdkTestBase {
    protected static final String BOOK = "{\"id\":\"b1\",\"book_id\":\"b1\",\"book_name\":\"English 1\",\"pdf_name\":\"books/b1.zip\","
            + "\"modify_time\":\"100\",\"version\":\"1\",\"grade\":\"1\",\"term\":\"1\",\"subject_id\":\"12\"}";

    protected Application app;
    protected File data;
    protected ContentServer server;

    static {
        // On a device Retrofit answers on the main thread (its Android platform, picked by the VM name);
        // on this JVM it would answer on OkHttp's threads, where the screens' views must not be touched.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
    }

    @Before
    public void startServer() throws Exception {
        // a fresh bus: a background post whose message went with an earlier test's main looper leaves the main
        // poster of the old one waiting for it, so that no later background post reaches the screen
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        app = RuntimeEnvironment.getApplication();
        data = new File(app.getCacheDir(), "standin");
        write("textbooks/b1.json", BOOK);
        server = new ContentServer(data);
        AppConfig.hostUrl = server.url();
        AppConfig.platform = null;
    }

    @After
    public void stopServer() {
        server.stop();
        AppConfig.hostUrl = null;
    }

    protected void initSdk(boolean downloadLibrary, app.download.listener.ProgressListener listener) {
        PlayOptions options = new PlayOptions.PlayOptionsBuilder().withTitle("ak1").withShowHint(downloadLibrary)
                .withCoverUrl(new File(app.getFilesDir(), "book").getPath()).build();
        ReaderSdkManager.getInstance().initWithCallback(app, options, listener);
    }

    protected File write(String name, String text) throws Exception {
        return write(name, text.getBytes(StandardCharsets.UTF_8));
    }

    protected File write(String name, byte[] bytes) throws Exception {
        File f = new File(data, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    // a zip of name/content pairs
    protected void writeZip(String name, String... entries) throws Exception {
        File f = new File(data, name);
        f.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
    }

    // runs the main looper until the condition holds (at most 30 s: a loaded machine plays and records slowly)
    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /**
     * Keeps what a call hands back: {code, msg} or {result}.
     */
    public static class Results implements LoadCallback {
        final BlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();

        @Override
        public void onPageLoaded(int code, String msg) {
            queue.add(new Object[]{code, msg});
        }

        @Override
        public void onResult(Object result) {
            queue.add(new Object[]{result});
        }

        public Object[] next() throws InterruptedException {
            for (int i = 0; i < 600; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Object[] r = queue.poll(50, TimeUnit.MILLISECONDS);
                if (r != null) {
                    return r;
                }
            }
            fail("no callback");
            return null;
        }
    }
}
