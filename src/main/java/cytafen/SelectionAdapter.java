/*
 * Lets an AttachmentDialog be passed where an ExtensionsManager.ModuleLifecycleListener is
 * expected, keeping only the dialog reference.
 */
package cytafen;

import app.res.drawable.ExtensionsManager;

class SelectionAdapter implements ExtensionsManager.ModuleLifecycleListener {
    final AttachmentDialog dialog;

    SelectionAdapter(AttachmentDialog dialog) {
        this.dialog = dialog;
    }
}
