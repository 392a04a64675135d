/*
 * Checks the stamp item in the toolbar's right group. A click starts the stamp tool and shows a
 * popup of three icon grids. A tap on an icon closes the popup and frames only that icon, and a
 * second click on the item ends the tool.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StampPickerTest extends HostedReader {
    @Test
    public void theStampItemOpensTheThreeGridsAndATapPicksAnIconAndClosesThem() throws Exception {
        openReader("stamps.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));
        // the right group of the toolbar: the snapshot item, then the stamp item
        ViewGroup right = (ViewGroup) ((ViewGroup) manager.getMainFrame().getToolbar().getContentView()).getChildAt(2);
        View stampItem = right.getChildAt(1);
        stampItem.performClick();

        assertSame(manager.getTool("Stamp Tool"), manager.getCurrentToolHandler());
        // Robolectric's shadow application returns the most recently shown popup window, which is
        // the picker opened by the click above.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup content = (ViewGroup) popup.getContentView();
        // The grids are read at the odd child indexes of the popup content, so a change in that
        // layout's order breaks these casts.
        GridView standard = (GridView) content.getChildAt(1);
        GridView signHere = (GridView) content.getChildAt(3);
        GridView dynamic = (GridView) content.getChildAt(5);
        assertEquals(12, standard.getAdapter().getCount());
        assertEquals(5, signHere.getAdapter().getCount());
        assertEquals(5, dynamic.getAdapter().getCount());

        // performItemClick with a null view still calls the grid's item click listener with
        // position 2, the third icon.
        dynamic.performItemClick(null, 2, 2);

        assertFalse(popup.isShowing());
        // the picked icon (the dynamic grid's third) is the one framed
        assertEquals(0xFF2196F3, ((ColorDrawable) dynamic.getAdapter().getView(2, null, dynamic).getBackground()).getColor());
        // A fresh view for the standard grid's first icon has no background, so the frame is kept
        // only for the picked icon.
        assertNull(standard.getAdapter().getView(0, null, standard).getBackground());

        // the item clicked again leaves the tool
        stampItem.performClick();
        assertNull(manager.getCurrentToolHandler());
        assertEquals(4, manager.getState());
    }
}
