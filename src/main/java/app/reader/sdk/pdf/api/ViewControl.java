/*
 * Reader operations the click-read screens call: closing, page layout, moving between pages and
 * reading them, selecting and finding annotations, registering listeners, activating tools, and
 * setting up modules.
 */
package app.reader.sdk.pdf.api;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import java.util.List;

/**
 * The reader as the click-read screens see it (implemented by pdf.viewer.control.PdfViewControl).
 */
public interface ViewControl {
    void close();

    void setPageLayoutMode(int mode);

    void selectAnnot(Annot annot);

    /**
     * The ModuleConfig is to receive the view control and extensions manager before its apply
     * runs.
     */
    void configure(ModuleConfig module);

    void addViewListener(ViewListener listener);

    void addPageListener(PageEventListener listener);

    void activateTool(String moduleName);

    int getCurrentPage();

    void setCurrentPage(int pageIndex);

    void jumpToAnnot(Annot annot);

    int getViewPageIndex();

    PDFPage getPage(int pageIndex);

    Annot getSelectedAnnot();

    List<Annot> getPageAnnots(int index);

    void refreshView();

    Annot findResidAnnot();
}
