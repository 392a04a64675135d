/*
 * Covers the pan-and-zoom tool. Without permission to draw over other apps, tapping its item only
 * shows a request dialog. With permission, the module binds the float window service and shows the
 * page in a floating PageView, whose bar zooms, turns pages and closes it. Before the tap, the
 * second test gives PdfViewHolder's single instance the view control and registers the service's
 * binder by hand.
 */
package app.reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.view.View;

import com.valrevio.clickread.R;
import com.zaltero.uiextensions.modules.panzoom.floatwindow.service.FloatWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import app.floatwindow.PdfViewHolder;
import app.reader.ReaderBook;

@RunWith(RobolectricTestRunner.class)
public class PanZoomTest {
    @Test
    public void withoutTheOverlayPermissionItIsAskedForAndNothingOpens() throws Exception {
        // Makes Settings.canDrawOverlays answer false for the rest of the test.
        ShadowSettings.setCanDrawOverlays(false);
        ReaderBook book = new ReaderBook("1", "2");
        PanZoomModule module = (PanZoomModule) book.manager.getModuleByName("Pan Zoom Module");

        module.panZoomItem.getContentView().performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Allow the reader to show its window over other apps to pan and zoom", shadowOf(dialog).getMessage().toString());
        // Tool mode stays 1 and floatWindowVisible stays false, so nothing opens while permission
        // is missing.
        assertEquals(1, book.manager.getCurrentToolMode());
        assertFalse(module.floatWindowVisible);
        // idle runs the queued dismissal before isShowing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ReaderBook.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFloatWindowShowsThePageTheBarZoomsAndTurnsPagesAndCloses() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ReaderBook book = new ReaderBook("1", "2", "3");
        PanZoomModule module = (PanZoomModule) book.manager.getModuleByName("Pan Zoom Module");
        PdfViewHolder.getInstance().setPdfViewCtrl(book.viewCtrl);
        // Robolectric does not start services on its own. The service is created here and its
        // binder registered, so a bindService for this component connects to this instance.
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FloatWindowService.class), service.onBind(null));

        module.panZoomItem.getContentView().performClick();
        ReaderBook.idle();

        // After idle the binding has connected: tool mode is 7, a PageView sits in pageHolder and
        // the module's view is visible.
        assertEquals(7, book.manager.getCurrentToolMode());
        assertTrue(module.pageHolder.get() instanceof PageView);
        assertEquals(View.VISIBLE, module.contentView.getVisibility());
        // Progress 3, reported as coming from the user, sets the view control's zoom to 4.
        new ZoomSeekListener(module).onProgressChanged(module.zoomSeekBar, 3, true);
        assertEquals(4f, book.viewCtrl.getZoom(), 0);
        // Next moves both the view control and the floating PageView to page index 1, keeping the
        // two in step.
        module.contentView.findViewById(R.id.rd_panzoom_next).performClick();
        assertEquals(1, book.viewCtrl.getCurrentPage());
        assertEquals(1, ((PageView) module.pageHolder.get()).getCurPageIndex());

        // Close returns tool mode 1, empties pageHolder and hides the view with GONE.
        module.contentView.findViewById(R.id.rd_panzoom_close).performClick();
        assertEquals(1, book.manager.getCurrentToolMode());
        assertNull(module.pageHolder.get());
        assertEquals(View.GONE, module.contentView.getVisibility());
    }
}
