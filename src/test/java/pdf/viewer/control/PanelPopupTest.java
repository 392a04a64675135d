/*
 * Checks the panel popup under Robolectric: the comments panel shown in the manager's popup, its
 * sizing from the root layout, closing and reshowing, and a separately built PopupHost.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.popup.PopupHost;
import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class PanelPopupTest extends HostedReader {
    @Test
    public void theCommentsPanelOpensInThePanelPopupFollowsTheLayoutAndCloses() throws Exception {
        openReader("panel.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));
        reader.activateTool("AnnotPanel Module");
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = manager.getPopupController().getPopupWindow();

        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(ResourceIds2.rv_panel_annot_notify));

        ViewGroup root = manager.getRootView();
        // Laying the root out at 300 by 400 is expected to give the popup exactly the root's size.
        root.layout(0, 0, 300, 400);
        assertEquals(300, popup.getWidth());
        assertEquals(400, popup.getHeight());

        // the close button over the panel
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        assertFalse(popup.isShowing());

        // shown again, it opens on the panel it showed last
        manager.getPopupController().show();
        assertTrue(popup.isShowing());
        View list = popup.getContentView().findViewById(ResourceIds2.rv_panel_annot_notify);
        assertSame(manager.getModuleByName("AnnotPanel Module"), manager.getPopupController().getPanel().getState());
        assertNotNull(list);
    }

    @Test
    public void aPanelPopupWhoseHostIsNotTheManagerShowsItsOwnPanel() throws Exception {
        openReader("own.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));
        // A PopupHost built with null as its third argument holds its own panel, whose view is the
        // popup window's content view.
        PopupHost popup = new PopupHost(activity, reader.viewCtrl, null);

        assertSame(popup.getPanelOf().getView(), popup.getPopupWindowOf().getContentView());
    }
}
