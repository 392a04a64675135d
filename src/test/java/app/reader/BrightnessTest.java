/*
 * Sends settings events through the main frame's AnnotEventDispatcher and reads the window
 * brightness, the brightness module's nightMode and the view control's background right after each
 * one. Because each read follows its dispatch at once, the handlers must act synchronously.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.event.AnnotEventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class BrightnessTest {
    @Test
    public void theBarsSettingsSetTheWindowBrightnessAutoBrightnessAndNightMode() throws Exception {
        ReaderBook book = new ReaderBook("page");
        AnnotEventDispatcher settings = book.manager.getMainFrame().getAnnotEventDispatcher();

        // Event 1 on its own leaves screenBrightness at -1, the window default. The level it
        // carries only reaches the window once event 4 arrives with false.
        settings.dispatchEvent(1, 128);
        assertEquals(-1f, book.activity.getWindow().getAttributes().screenBrightness, 0);
        settings.dispatchEvent(4, false);
        assertEquals(128 / 255f, book.activity.getWindow().getAttributes().screenBrightness, 0.001);
        settings.dispatchEvent(1, 2);
        // 2/255 would be about 0.008, yet the window gets 0.01, so low levels are raised to that
        // floor.
        assertEquals(0.01f, book.activity.getWindow().getAttributes().screenBrightness, 0);
        settings.dispatchEvent(4, true);
        assertEquals(-1f, book.activity.getWindow().getAttributes().screenBrightness, 0);

        settings.dispatchEvent(2, false);
        assertTrue(((BrightnessModule) book.manager.getModuleByName("Brightness Module")).nightMode);
        // Event 2 with false sets nightMode and the dark grey background. With true the background
        // becomes the light grey.
        assertEquals(0xFF1A1A1A, ((ColorDrawable) book.viewCtrl.getBackground()).getColor());
        settings.dispatchEvent(2, true);
        assertEquals(0xFFE6E6E6, ((ColorDrawable) book.viewCtrl.getBackground()).getColor());
    }
}
