/*
 * PDFViewCtrl.d_2 callbacks that TextSelectModule registers on pdfViewCtrl in loadModule. Of the
 * six callbacks, only a(doc, errorCode) and b(doc, errorCode) act, and only when errorCode is 0.
 * Both reach textSelectTool directly, so they rely on loadModule having created it.
 */
package app.textselect;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

/**
 * 文档变化时清空选择。
 */
class DocListener implements PDFViewCtrl.d_2 {
    final TextSelectModule owner;

    DocListener(TextSelectModule owner) {
        this.owner = owner;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(PDFDoc doc) {

    }

    @Override
    public void a(PDFDoc doc, int errorCode) {
        if (errorCode != 0) return;

        // The helper is cleared and then the bar is dismissed; selecting itself is left unchanged
        // here.
        owner.textSelectTool.selectionHelper.clear();
        owner.textSelectTool.propertyBar.dismiss();
    }

    @Override
    public void b(PDFDoc doc) {

    }

    @Override
    public void b(PDFDoc doc, int errorCode) {
        if (errorCode != 0) return;

        // Only the flag is reset; the helper and the bar are left as they are.
        owner.textSelectTool.selecting = false;
    }

    @Override
    public void c(PDFDoc pdfDoc, int i) {

    }
}
