/*
 * Follows a lesson's video from the list screen to the player, then reads it back through the
 * local URL the player was given. The file is stored encrypted with KeyedInputStream under a key
 * built from a prefix plus its relative path. The test requires that URL to serve the original
 * bytes, both whole and from an offset.
 */
package com.velvalix.frame.diandu.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.download.SdkTestBase;
import app.server.KeyedInputStream;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathVideosTest extends SdkTestBase {

    @Test
    public void aLessonsVideoPlaysFromItsSignedUrlDecryptedByTheLocalServer() throws Exception {
        byte[] video = new byte[3000];
        // A fixed seed makes the 3000 bytes the same on every run.
        new Random(2).nextBytes(video);
        InputStream encrypting = new KeyedInputStream(new ByteArrayInputStream(video), "YOUR_KEY_PREFIX" + "videos/k1.mp4", -1);
        write("files/videos/k1.mp4", encrypting.readAllBytes());
        write("knowledges/b1.json", "{\"groups\":[{\"lessonId\":\"7\",\"knowledges\":[{\"id\":\"videos/k1.mp4\",\"name\":\"Adding\",\"title\":\"Adding\"}]}]}");
        initSdk(false, null);
        // This matches the name of knowledges/b1.json written above, and the lesson_id extra 7
        // below matches its lessonId "7".
        AppConfig.appVersion = "b1";
        AppConfig.platform = "u1";
        AppConfig.bookList = null;

        Intent intent = new Intent(app, MathVideoListActivity.class).putExtra("lesson_id", 7).putExtra("play_mode", 1);
        MathVideoListActivity list = Robolectric.buildActivity(MathVideoListActivity.class, intent).setup().get();
        RecyclerView videos = list.findViewById(com.valrevio.clickread.R.id.video_list);
        // The list fills in after setup, and one child means the single knowledge entry has been
        // loaded.
        waitFor(() -> videos.getChildCount() == 1);
        videos.getChildAt(0).findViewById(com.valrevio.clickread.R.id.iv_video_icon).performClick();

        Intent play = shadowOf(list).getNextStartedActivity();
        PRPlayerActivity player = Robolectric.buildActivity(PRPlayerActivity.class, play).setup().get();
        waitFor(() -> player.videoStarted);
        String local = shadowOf(player.videoPlayer).getVideoURIString();
        assertEquals("Adding", player.videoTitle);

        HttpURLConnection whole = (HttpURLConnection) new URL(local).openConnection();
        whole.setRequestProperty("Range", "bytes=0-");
        assertArrayEquals(video, whole.getInputStream().readAllBytes());
        HttpURLConnection part = (HttpURLConnection) new URL(local).openConnection();
        part.setRequestProperty("Range", "bytes=1024-");
        // A range starting at 1024 must answer 206 with bytes 1024 to 2999, which are the last
        // 1976 of the 3000.
        assertEquals(206, part.getResponseCode());
        assertArrayEquals(Arrays.copyOfRange(video, 1024, 3000), part.getInputStream().readAllBytes());
    }
}
