// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.common.Image;
import com.zaltero.sdk.pdf.actions.RenditionAction;
import com.zaltero.sdk.pdf.objects.PDFDictionary;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

// A screen annotation (media): its action is written to its dictionary (A), its image is plain state
public class Screen extends Annot {
    Image image;

    // Opacity 0..1
    public float r() {
        return dict().getFloat(COSName.CA, 1);
    }

    public void a(float opacity) {
        dict().setFloat(COSName.CA, opacity);
    }

    // Rotation (MK/R) in degrees
    public int s() {
        return dict().getInt(COSName.ROTATE, 0);
    }

    public void c(int rotation) {
        dict().setInt(COSName.ROTATE, rotation);
    }

    // The annotation dictionary
    public PDFDictionary q() {
        return new PDFDictionary(dict());
    }

    public void a(RenditionAction action) {
        dict().setItem(COSName.A, action.getCOSObject());
    }

    public void a(Image image, int frame, int compress) {
        this.image = image;
    }

    // The poster image
    public void a(Image image) {
        this.image = image;
    }

    // The rendition action, or null
    public RenditionAction getAction() {
        COSDictionary action = dict().getCOSDictionary(COSName.A);
        return action == null || !"Rendition".equals(action.getNameAsString(COSName.S)) ? null : new RenditionAction(page.getDoc(), action);
    }
}
