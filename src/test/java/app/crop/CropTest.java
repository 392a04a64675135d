/*
 * Drives CropModule of a ReaderBook through the main frame's annotation event dispatcher:
 * dispatching id 256 starts cropping and shows the crop panel, clicking detect leaves that button
 * disabled, and the no-crop button ends cropping and hides the panel.
 */
package app.crop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.event.AnnotEventDispatcher;
import app.reader.ReaderBook;
import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    @Test
    public void theCropSettingShowsTheCropBarsAndNoCropEndsIt() throws Exception {
        ReaderBook book = new ReaderBook("page");
        CropModule module = (CropModule) book.manager.getModuleByName("Crop Module");
        AnnotEventDispatcher settings = book.manager.getMainFrame().getAnnotEventDispatcher();
        // The id must report enabled before it is dispatched.
        assertTrue(settings.isEnabled(256));

        settings.dispatchEvent(256, true);
        assertTrue(module.cropping);
        assertTrue(module.cropPanel.isShowing());
        module.cropPanel.getContentView().findViewById(ResourceIds2.bottom_bt_detect).performClick();
        assertFalse(module.cropPanel.getContentView().findViewById(ResourceIds2.bottom_bt_detect).isEnabled());

        module.cropPanel.getContentView().findViewById(ResourceIds2.top_bt_nocrop).performClick();
        assertFalse(module.cropping);
        assertFalse(module.cropPanel.isShowing());

        // Starts cropping a second time; the asserts after the view-control call then check the
        // state that call leaves.
        settings.dispatchEvent(256, true);
        book.viewCtrl.c();
        assertFalse(module.cropping);
        assertFalse(module.cropPanel.isShowing());
    }
}
