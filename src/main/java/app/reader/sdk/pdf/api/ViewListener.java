package app.reader.sdk.pdf.api;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * Page events of the view (visible, changed, moved, rotated, removed, inserted).
 */
public interface ViewListener extends PDFViewCtrl.i_2 {
}
