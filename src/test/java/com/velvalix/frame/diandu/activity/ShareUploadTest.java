/*
 * Checks that ShareActivity uploads the files listed in its intent to the given URL one after
 * another, shows progress while doing so and posts ShareCompleteEvent at the end. It also checks
 * that the activity closes when an upload fails. The first test writes two small files to the
 * cache, registers itself on the default EventBus and builds the activity. It then polls the
 * progress text until the event arrives, and reads the uploaded copies back from the test server's
 * data folder.
 */
package com.velvalix.frame.diandu.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.download.SdkTestBase;
import base.sdk.app.download.event.ShareCompleteEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareUploadTest extends SdkTestBase {
    /**
     * Filled by onEvent through EventBus; the polling loop stops as soon as this list holds
     * anything.
     */
    final List<Object> events = new ArrayList<>();
    /**
     * Holds each distinct non-empty progress text in the order it was first seen, so index 0 is
     * the earliest text the loop caught.
     */
    final List<String> progress = new ArrayList<>();

    @Subscribe
    public void onEvent(ShareCompleteEvent event) {
        events.add(event);
    }

    @Test
    public void theFilesUploadInTurnWithProgressThenTheCompletionEventIsPosted() throws Exception {
        initSdk(false, null);
        ArrayList<String> files = new ArrayList<>();
        for (String name : new String[]{"page1.png", "page2.png"}) {
            File f = new File(app.getCacheDir(), name);
            // Each file's bytes spell "image " plus its own name, so every upload can be matched
            // byte for byte to its source.
            Files.write(f.toPath(), ("image " + name).getBytes("UTF-8"));
            files.add(f.getPath());
        }
        Intent intent = new Intent(app, ShareActivity.class).putStringArrayListExtra("files", files)
                .putExtra("upload_url", server.url() + "upload.example/share");
        // Registering before the activity is built means a completion posted during setup is still
        // caught.
        EventBus.getDefault().register(this);
        try {
            ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            TextView text = share.findViewById(com.valrevio.clickread.R.id.share_progress_text);
            // Each poll samples the text once, so a text shown only between two polls is never
            // recorded.
            waitFor(() -> {
                String t = text.getText().toString();
                if (!t.isEmpty() && !progress.contains(t)) {
                    progress.add(t);
                }
                return !events.isEmpty();
            });
            assertTrue(share.isFinishing());
            assertEquals("正在上传 1/2", progress.get(0));
            for (String name : new String[]{"page1.png", "page2.png"}) {
                assertArrayEquals(("image " + name).getBytes("UTF-8"), Files.readAllBytes(new File(data, "uploads/" + name).toPath()));
            }
        } finally {
            // Unregistering in finally keeps this instance from staying subscribed when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aFailedUploadStillClosesTheShareScreen() throws Exception {
        initSdk(false, null);
        // gone.png is never written, so the only upload fails.
        ArrayList<String> files = new ArrayList<>(List.of(new File(app.getCacheDir(), "gone.png").getPath()));
        Intent intent = new Intent(app, ShareActivity.class).putStringArrayListExtra("files", files)
                .putExtra("upload_url", server.url() + "upload.example/share");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        waitFor(share::isFinishing);
    }
}
