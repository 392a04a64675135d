/*
 * Accepts a file only if it is not hidden and the process can read it, so hidden or unreadable
 * entries are filtered out.
 */
package cytafen;

import java.io.File;
import java.io.FileFilter;

class VisibleFileFilter implements FileFilter {
    final AttachmentDialog dialog;

    VisibleFileFilter(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean accept(File pathname) {
        return !pathname.isHidden() && pathname.canRead();
    }
}
