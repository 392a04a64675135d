/*
 * Finishes decryptFile's conversion. On success the temporary file is copied to the source path
 * with a .ppdf extension, or to a unique name if that exists, and the source is deleted only if
 * the copy succeeded and the target differs from it; for a.pdf the copy goes to a.ppdf and a.pdf
 * is removed, while an a.ppdf source is kept. The temporary file is deleted in every case.
 */
package com.zaltero.sdk.rms;

import java.io.File;

class TempFileCallback implements TriConsumer<Void, Void, Void> {
    final RmsManager manager;
    final String sourcePath;
    final File tempFile;

    TempFileCallback(RmsManager manager, String sourcePath, File tempFile) {
        this.manager = manager;
        this.sourcePath = sourcePath;
        this.tempFile = tempFile;
    }

    @Override
    public void onResult(boolean success, Void unused1, Void unused2, Void unused3) {
        if (success) {
            String target = RmsUtils.replaceExtension(this.sourcePath, ".ppdf");
            File targetFile = new File(target);
            File destFile = targetFile.exists() ? new File(RmsUtils.uniqueFileName(target)) : targetFile;

            if (RmsUtils.copyFile(this.tempFile, destFile) && !target.equals(this.sourcePath)) {
                RmsUtils.deletePath(this.sourcePath);
            }
        }

        this.tempFile.delete();
    }
}
