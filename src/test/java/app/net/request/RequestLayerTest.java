/*
 * Exercises the request layer against the content server: practice and video JSON parsed into
 * beans, UrlLoader signing a file URL that the server then checks, and ResourceDownloadThread
 * saving audio under AppConfig.cachePath. Each request subclass pushes its onSuccess list or
 * onError code into answers, which answer() drains while idling the main looper. In the audio test
 * the test object registers itself on EventBus, and onDownloadEvent records each event's type in
 * states.
 */
package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.audio.download.ResourceDownloadThread;
import app.config.AppConfig;
import app.download.SdkTestBase;
import app.net.holder.DownloadEvent;
import com.velvalix.frame.diandu.bean.KnowledgeGroup;
import com.velvalix.frame.diandu.bean.Section;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest extends SdkTestBase {
    /**
     * Holds either a parsed result list or an Integer error code, whichever callback ran.
     */
    final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    final List<Integer> states = new CopyOnWriteArrayList<>();

    /**
     * Receives events only while this object is registered, which only the audio test does.
     */
    @Subscribe
    public void onDownloadEvent(DownloadEvent event) {
        states.add(event.getType());
    }

    @Test
    public void mathPracticeGivesTheSectionsOr917WhenThereAreNone() throws Exception {
        // b1 has one section with one lesson; b2 has an empty sections array, which the second
        // request must report as error code 917.
        write("practice/b1.json", "{\"sections\":[{\"lessons\":[{\"key\":\"1\",\"value\":\"Lesson 1\"}]}]}");
        write("practice/b2.json", "{\"sections\":[]}");
        // false and null: no engine library download and no progress listener.
        initSdk(false, null);
        practice("b1");
        List<Section> sections = (List<Section>) answer();
        assertEquals("Lesson 1", sections.get(0).getLessons().get(0).getValue());
        practice("b2");
        assertEquals(917, answer());
    }

    // the answers come on the main looper, as on a device
    Object answer() throws InterruptedException {
        // Up to 200 polls of 50 ms, about 10 s; null on timeout makes the caller's cast or assert
        // fail.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object answer = answers.poll(50, TimeUnit.MILLISECONDS);
            if (answer != null)
                return answer;
        }
        return null;
    }

    void practice(String book) {
        // The request is only constructed, never kept or started by another call, yet its answer
        // is awaited, so the test relies on construction alone sending it.
        new MathPracticeRequest(app, book, "u1") {
            @Override
            public void onError(int code, String error) {
                answers.add(code);
            }

            @Override
            public void onSuccess(List<Section> sections) {
                answers.add(sections);
            }
        };
    }

    @Test
    public void mathVideosGivesTheKnowledgeGroups() throws Exception {
        write("knowledges/b1.json", "{\"groups\":[{\"title\":\"Unit 1\",\"knowledges\":[{\"id\":\"k1\",\"name\":\"Adding\"}]}]}");
        initSdk(false, null);

        new MathVideosRequest(app, "b1", "u1") {
            @Override
            public void onError(int code, String error) {
                answers.add(code);
            }

            @Override
            public void onSuccess(List<KnowledgeGroup> groups) {
                answers.add(groups);
            }
        };

        List<KnowledgeGroup> groups = (List<KnowledgeGroup>) answer();
        assertEquals("Adding", groups.get(0).getKnowledges().get(0).getName());
    }

    @Test
    public void urlLoaderSignsAFileUrlThatTheFileHostThenServes() throws Exception {
        write("files/covers/b1.jpg", "jpeg");
        initSdk(false, null);
        Results results = new Results();

        UrlLoader.getInstance(app).loadUrl(app, "u1", "covers/b1.jpg", results);

        // onResult stores a one-element array, here holding the signed URL string.
        String signed = (String) results.next()[0];
        OkHttpClient client = new OkHttpClient();
        try (Response response = client.newCall(new Request.Builder().url(signed).build()).execute()) {
            assertEquals("jpeg", response.body().string());
        }
        // Swapping the hex sign value for "bad" must get 403, so the server checks the signature
        // and not just the path.
        try (Response response = client.newCall(new Request.Builder().url(signed.replaceFirst("sign=[0-9a-f]+", "sign=bad")).build()).execute()) {
            assertEquals(403, response.code());
        }
    }

    @Test
    public void aPagesAudioFilesAreDownloadedIntoTheBookFolder() throws Exception {
        write("files/pub_cloud/23/b1/s1.mp3", "mp3 bytes");
        initSdk(false, null);
        // Set after initSdk and before the download thread is created.
        AppConfig.platform = "u1";
        EventBus.getDefault().register(this);
        try {
            ResourceDownloadThread thread = new ResourceDownloadThread(app);
            // Two entries are queued, but only the first file's arrival is awaited and checked.
            thread.enqueue2(3, Arrays.asList("{\"id\":\"a1\",\"fileName\":\"/pub_cloud/23/b1/s1.mp3\"}",
                    "{\"id\":\"a2\",\"fileName\":\"/../outside.mp3\"}"));

            File file = new File(AppConfig.cachePath, "pub_cloud/23/b1/s1.mp3");
            // Type 2 as the latest event and the file on disk together end the wait.
            waitFor(() -> file.exists() && states.get(states.size() - 1) == 2);
            // The first event recorded must be type 0.
            assertEquals(Integer.valueOf(0), states.get(0));
            assertEquals("mp3 bytes", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        } finally {
            // Unregistering in finally keeps this test instance off the shared default bus even
            // when the wait fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
