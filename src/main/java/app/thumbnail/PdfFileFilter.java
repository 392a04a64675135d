/*
 * Accepts visible, readable entries that are directories or other non-files, or files whose name
 * ends in ".pdf" in any case, such as "A.PDF".
 */
package app.thumbnail;

import java.io.File;
import java.io.FileFilter;

class PdfFileFilter implements FileFilter {
    final ThumbnailPanel panel;

    PdfFileFilter(ThumbnailPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public boolean accept(File file) {
        return !file.isHidden() && file.canRead() && (!file.isFile() || file.getName().toLowerCase().endsWith(".pdf"));
    }
}
