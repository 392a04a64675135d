/*
 * Plays playlists through ClickReadPlayer in a Robolectric fragment and records the listener's
 * callbacks as strings in events. playUntilDone writes an MP3 for resource 7, registers a shadow
 * MP3 decoder that copies its input, starts the playlist, and then advances the main looper until
 * "done" is recorded.
 */
package com.valrevio.clickread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.download.SdkTestBase;
import app.reading.model.TrackDto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class ClickReadPlayerTest extends SdkTestBase {
    final List<String> events = new ArrayList<>();

    /**
     * Every track made here has type 0 and a sign of "s" followed by its id; ps and pe bound the
     * part of the resource it plays.
     */
    static TrackDto track(long resId, int ps, int pe) {
        TrackDto t = new TrackDto();
        t.setResId(resId);
        t.setResSign("s" + resId);
        t.setType(0);
        t.setPs(ps);
        t.setPe(pe);
        return t;
    }

    @Test
    public void aPlaylistPlaysEachTracksSegmentOfItsResourceInTurn() throws Exception {
        // Both tracks use resource 7, first 0 to 1000 and then 1000 to 2000; each item event shows
        // its ps.
        ClickReadPlayer player = playUntilDone(track(7, 0, 1000), track(7, 1000, 2000));
        assertEquals(Arrays.asList("item 0", "finished", "item 1000", "finished", "done"), events);
        player.release();
    }

    @Test
    public void aTrackWithoutAStartPlaysFromTheResourcesBeginning() throws Exception {
        TrackDto track = track(7, 0, 1000);
        // Clearing ps makes the item event read "item null".
        track.setPs(null);
        ClickReadPlayer player = playUntilDone(track);
        assertEquals(Arrays.asList("item null", "finished", "done"), events);
        player.release();
    }

    private ClickReadPlayer playUntilDone(TrackDto... tracks) throws Exception {
        // 3 s of silent MP3 frames (MPEG-1 layer III, 128 kbit/s, 44.1 kHz, mono), played by a codec that copies its input
        byte[] mp3 = new byte[417 * 115];
        // 115 slots of 417 bytes, each starting with the same four header bytes and zero
        // otherwise. At 1152 samples per frame and 44100 Hz, 115 frames last about 3.0 s.
        for (int i = 0; i < mp3.length; i += 417) {
            mp3[i] = (byte) 0xff;
            mp3[i + 1] = (byte) 0xfb;
            mp3[i + 2] = (byte) 0x90;
            mp3[i + 3] = (byte) 0xc0;
        }
        // The 7 in the file name matches the resId 7 of the tracks.
        write("cdn/clickread/7.mp3", mp3);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3").setCapabilities(MediaCodecInfoBuilder
                .CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44100, 1)).build()).build());
        ShadowMediaCodec.addDecoder("mp3", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment before the player is built on it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "player").commitNow();

        ClickReadPlayer player = new ClickReadPlayer(fragment, activity);
        player.setListener(new ClickReadPlayer.Listener() {
            public void onLoadingStarted() {
            }

            public void onItemFinished() {
                events.add("finished");
            }

            public void onPlaylistFinished() {
                events.add("done");
            }

            public void onItemChanged(TrackDto item) {
                events.add("item " + item.getPs());
            }

            public void onLoadingFinished() {
            }
        });
        player.setPlaylist(Arrays.asList(tracks));

        // Advances up to 200 × 50 ms = 10 s of looper time; if "done" never arrives, the method
        // returns anyway and the caller's assertion shows the events recorded.
        for (int i = 0; i < 200 && !events.contains("done"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return player;
    }
}
