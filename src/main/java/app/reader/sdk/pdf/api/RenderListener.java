package app.reader.sdk.pdf.api;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * Draws on a page after the view has drawn it.
 */
public interface RenderListener extends PDFViewCtrl.f_2 {
}
