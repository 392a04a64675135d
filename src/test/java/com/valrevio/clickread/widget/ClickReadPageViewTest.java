/*
 * Taps a ClickReadPageView showing a 400 by 200 page image with two track regions and records the
 * callbacks as strings in taps. The image file is written for the page's URL, and the test waits
 * for its drawable before reading where the image is shown. Taps are placed as fractions of that
 * display rectangle, and the test checks the reported callbacks and the highlight outline.
 */
package com.valrevio.clickread.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.download.SdkTestBase;
import app.reading.model.ReadPageDto;
import app.reading.model.TrackDto;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickReadPageViewTest extends SdkTestBase {
    final List<String> taps = new ArrayList<>();

    /**
     * l, t, r and b are fractions of the page.
     */
    static TrackDto track(long id, float l, float t, float r, float b) {
        TrackDto track = new TrackDto();
        track.setId(id);
        track.setL(l);
        track.setT(t);
        track.setR(r);
        track.setB(b);
        return track;
    }

    /**
     * Down and then up 50 ms later at one point, after which the main looper advances 400 ms so
     * delayed handling of the tap runs before the next one.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void tappingATracksAreaReportsItThenARepeatThenAClear() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 400 by 200 PNG, encoded to bytes and served as the page image.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        write("cdn/pages/p1.png", png.toByteArray());
        ReadPageDto page = new ReadPageDto();
        page.setImgUrl(server.url() + "cdn.example/pages/p1.png");
        page.setTracks(Arrays.asList(track(1, 0f, 0f, 0.5f, 0.5f), track(2, 0.5f, 0.5f, 0f, 0f)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClickReadPageView view = new ClickReadPageView(activity);
        activity.setContentView(view);
        view.setClickReadListener(new ClickReadCallback() {
            public void onTrackClick(TrackDto track) {
                taps.add("track " + track.getId());
            }

            public void onRepeatClick() {
                taps.add("repeat");
            }

            public void onClickCleared() {
                taps.add("cleared");
            }
        });
        view.loadPage(page, 0);
        // The display rectangle used below depends on the loaded drawable, so it is read only
        // after the image is set.
        waitFor(() -> view.imageView.getDrawable() != null);

        // the page is shown whole in the view; positions as fractions of it
        RectF shown = new RectF(view.attacher.getDisplayRect());
        // Traced against the expected list: the tap at 0.75, 0.75 reports track 2, the second tap
        // at 0.8, 0.8 falls on the same track and reports a repeat, and the tap at 0.25, 0.75
        // reports cleared.
        tap(view.imageView, shown.left + 0.75f * shown.width(), shown.top + 0.75f * shown.height());
        tap(view.imageView, shown.left + 0.8f * shown.width(), shown.top + 0.8f * shown.height());
        tap(view.imageView, shown.left + 0.25f * shown.width(), shown.top + 0.75f * shown.height());
        assertEquals(Arrays.asList("track 2", "repeat", "cleared"), taps);
        // The test expects track 2, given r and b of 0, to outline the quarter from the centre to
        // the bottom-right of the shown image.
        assertEquals(new RectF(shown.centerX(), shown.centerY(), shown.right, shown.bottom), view.highlightView.getOutline());
    }
}
