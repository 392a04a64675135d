/*
 * Takes the outcome of processing a .ppdf file. On success it stores the value passed as email in
 * the manager's outputPath (loadPpdf passes its cache path there), filePath in sourceFile, and the
 * returned permissions. On failure it asks the manager's uiHelper to clear its cache.
 */
package com.zaltero.sdk.rms;

class LoadCallback implements TriConsumer<Integer, Void, Void> {

    final String filePath;
    final String email;
    final RmsManager manager;

    LoadCallback(RmsManager manager, String email, String filePath) {
        this.manager = manager;
        this.email = email;
        this.filePath = filePath;
    }

    @Override
    public void onResult(boolean success, Integer permissions, Void ownerPassword, Void identity) {
        if (success) {
            this.manager.outputPath = email;
            this.manager.sourceFile = filePath;
            this.manager.permissions = permissions;
        } else {
            this.manager.uiHelper.clearCache();
        }
    }
}
