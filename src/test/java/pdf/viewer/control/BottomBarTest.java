/*
 * Checks on a 360 by 640 dp screen at xhdpi, which is 720 by 1280 pixels, that every item of the
 * bottom toolbar's right group can be reached by a tap at its centre. The tap is sent through the
 * window's decor view, as a real touch would be.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BottomBarTest extends HostedReader {
    @Test
    public void eachItemOfTheRightGroupTakesATapOnA360dpPhone() throws Exception {
        openReader("bar.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));
        manager.enableBottomToolbar(true);
        // Running the main looper lets the newly enabled bar lay out, so the items have the sizes
        // and positions read below.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // snapshot, stamp picker, bookmark mark and list, info, search
        ViewGroup right = (ViewGroup) ((ViewGroup) manager.getMainFrame().getToolbar().getContentView()).getChildAt(2);
        assertEquals(6, right.getChildCount());
        for (int i = 0; i < right.getChildCount(); i++) {
            View item = right.getChildAt(i);
            int[] at = new int[2];
            item.getLocationInWindow(at);
            float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            assertTrue("item " + i, item.isPressed());
            // ACTION_CANCEL clears the press without a click, so no item's action runs and the
            // next item is tested from the same screen.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
        }
    }
}
