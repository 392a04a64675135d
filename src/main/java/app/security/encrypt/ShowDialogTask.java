/*
 * Shows the controller's loading dialog, creating it on the first run and reusing it afterwards.
 */
package app.security.encrypt;

import android.content.Context;

import app.dialog.WindowFlagDialog;
import app.res.drawable.Annotation;

class ShowDialogTask implements Runnable {
    final PdfEncryptHelper controller;
    final Context context;


    ShowDialogTask(PdfEncryptHelper controller,Context context)
    {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        // Created only once, with the helper's theme and a translucent background, so later runs
        // show the same instance.
        if (this.controller.dialog == null)
        {
            this.controller.dialog = new WindowFlagDialog(this.context, PdfEncryptHelper.getDialogTheme());
            this.controller.dialog.getWindow().setBackgroundDrawableResource(Annotation.ux_color_translucent);
        }
        this.controller.dialog.show();
    }
}
