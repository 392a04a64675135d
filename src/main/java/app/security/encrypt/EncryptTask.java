/*
 * Saves the viewer's document in the background to a temporary path, then copies it over the path
 * in controller.outputDir. The controller's dirty flag carries the result to the callback: true
 * only if the save ended in state 2, the temporary file exists and the copy succeeded, and any
 * exception leaves it false.
 */
package app.security.encrypt;

import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.l_2;

import java.io.File;

class EncryptTask extends l_2 {
    final PdfEncryptHelper controller;
    final String outputPath;

    EncryptTask(PdfEncryptHelper controller, l_2.a_2 callback, String outputPath)
    {
        super(callback);
        this.controller = controller;
        this.outputPath = outputPath;
    }

    @Override
    protected void e() {
        try {
            Progressive progressive = this.controller.pdfViewCtrl.getDoc().a(outputPath, 0, null);
            // 1: still in progress, 2: finished
            int state = 1;
            // Polls until the state leaves 1; a save that ends in anything but 2 counts as failed.
            while (state == 1)
                state = progressive.b();
            progressive.a();

            controller.dirty = state == 2;
            if (!controller.dirty)
                return;

            File tempFile = new File(outputPath);
            // A missing temporary file is a failure, and the target is left as it is.
            if (!tempFile.exists()) {
                controller.dirty = false;
                return;
            }

            // The old target is deleted before the copy, and the temporary file is kept when the
            // copy fails.
            File outputFile = new File(controller.outputDir);
            if (outputFile.exists())
                outputFile.delete();

            controller.dirty  = PdfEncryptHelper.copyFile(outputPath, controller.outputDir);
            if (!controller.dirty)
                return;

            tempFile.delete();
            controller.dirty = true;

        } catch (Exception e) {
            controller.dirty = false;
        }

    }
}
