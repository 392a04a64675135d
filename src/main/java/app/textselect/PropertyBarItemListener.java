/*
 * Handles a choice from BlankSelectTool's quick bar. A new instance is created on each opening tap
 * and holds that tap's page. Item 11 adds a PointMarkup at owner.drawPoint, item 12 activates the
 * pen signature tool and starts a signature at the tap, and item 19 activates the redaction tool.
 * Every path ends by dismissing the bar, clearing selecting and nulling downPoint, which also
 * stops drawSelection from moving the bar.
 */
package app.textselect;

import android.graphics.PointF;

import com.zaltero.sdk.pdf.GraphicsObjects;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.uiextensions.modules.signature.PenSignatureModule;
import com.zaltero.uiextensions.modules.signature.PenSignatureTool;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.reader.ui.annots.info.AnnotInfo;
import app.res.drawable.annots.redact.RedactModule;
import app.res.drawable.annots.redact.RedactTool;
import app.res.drawable.controls.propertybar.QuickBar;

class PropertyBarItemListener implements QuickBar.PropertyBarListener {
    final BlankSelectTool owner;
    private final PDFPage page;

    PropertyBarItemListener(BlankSelectTool owner, PDFPage page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onItemClick(int type) {
        // 11: point markup, 12: signature, 19: redaction
        if (type == 11) {
            GraphicsObjects graphicsObjects = null;
            try {
                // A b_2 error is printed and leaves graphicsObjects null, which the next check
                // treats like c() returning true.
                graphicsObjects = owner.pdfViewCtrl.getDoc().a(owner.pageIndex);
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
            // In that case the bar closes without adding anything, through the same three resets
            // as the normal exit.
            if (graphicsObjects == null || graphicsObjects.c()) {
                owner.propertyBar.dismiss();
                owner.selecting = false;
                owner.downPoint = null;
                return;
            }

            // drawPoint is used exactly as onTouchUp left it after pdfViewCtrl.c.
            PointF pdfPoint = new PointF(owner.drawPoint.x, owner.drawPoint.y);
            AnnotInfo info = new PointMarkup(pdfPoint, owner.pageIndex);
            ((ExtensionsManager) owner.uiHost).getDocumentManager().addAnnot(page, info, true, null);
        } else if (type == 12) {
            Module m = ((ExtensionsManager) owner.uiHost).getModuleByName("PSI Signature Module");
            if (m != null) {
                PenSignatureModule signature = (PenSignatureModule) m;
                // This cast assumes the PSI Signature Module's tool is a PenSignatureTool.
                PenSignatureTool at = (PenSignatureTool) signature.getTool();
                ((ExtensionsManager) owner.uiHost).activateTool(at);

                PointF pdfPoint = new PointF(owner.drawPoint.x, owner.drawPoint.y);
                // Unlike point markup, the signature path first passes a copy of drawPoint through
                // pdfViewCtrl.d.
                owner.pdfViewCtrl.d(pdfPoint, pdfPoint, owner.pageIndex);

                at.startSignature(owner.pageIndex, pdfPoint, true);
            }
        } else if (type == 19) {
            // If the module is absent, no tool is activated, but the bar still closes below.
            Module m = ((ExtensionsManager) owner.uiHost).getModuleByName("Redact Module");
            if (m != null) {
                RedactModule redactModule = (RedactModule) m;
                RedactTool redactTool = redactModule.getRedactTool();
                ((ExtensionsManager) owner.uiHost).activateTool(redactTool);
            }
        }

        owner.propertyBar.dismiss();
        owner.selecting = false;
        owner.downPoint = null;
    }
}
