/*
 * Handles the print settings dialog's picker choice: selecting id 4 starts a print job, and every
 * choice then dismisses the dialog.
 */
package app.print;

import android.print.PrintDocumentAdapter;
import android.widget.CheckBox;

import app.dialog.DialogCallbacks;
import app.res.drawable.ExtensionsManager;
import com.zaltero.uiextensions.utils.PathUtil;

class PrintClickListener implements DialogCallbacks.PickerListener {
    final PrintSettingsDialog dialog;
    final CheckBox checkBox;

    PrintClickListener(PrintSettingsDialog dialog, CheckBox checkBox)
    {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onSelect(long id) {
        if (id == 4) {
            ExtensionsManager mgr = (ExtensionsManager) dialog.pdfViewCtrl.getUIExtensionsManager();
            String title = PathUtil.getFileName(dialog.pdfViewCtrl.getFilePath());

            PrintDocumentAdapter printDocumentAdapter;
            // The adapter type depends on pdfViewCtrl.o(). Both get the file name as job name, no
            // callback, and the checkbox state as showAnnot, read now rather than when the dialog
            // was built.
            if (dialog.pdfViewCtrl.o()) {
                printDocumentAdapter = new PrintAdapter(dialog.context, dialog.pdfViewCtrl.getXFADoc(), title, checkBox.isChecked(), null);
            } else {
                printDocumentAdapter = new PdfPrintAdapter(dialog.context, dialog.pdfViewCtrl.getDoc(), title, checkBox.isChecked(), null);
            }
            // The job is tied to the manager's attached context and the file path, with one copy.
            PrintJob.Builder builder = new PrintJob.Builder(mgr.getAttachedContext(), dialog.pdfViewCtrl.getFilePath());
            builder.setAdapter(printDocumentAdapter);
            builder.setCopies(1);
            builder.buildAndPrint();
        }
        dialog.dismiss();
    }
}
