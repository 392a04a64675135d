package com.zaltero.uiextensions.modules.signature;

import java.util.List;

/**
 * The list of the signatures saved in a folder, shown under the property bar: getCount() is the number
 * of entries, close() closes it.
 */
public class SignatureList {
    private final String folder;

    public interface DismissCallback {
        void onDismiss(boolean showAgain);
    }

    public SignatureList(String folder) {
        this.folder = folder;
    }

    public int getCount() {
        List<String> list = com.zaltero.uiextensions.modules.signature.SignatureFileUtil.getImageNames(folder);
        return list == null ? 0 : list.size();
    }

    /**
     * The list draws nothing of its own, so closing it leaves nothing to remove.
     */
    public void close() {
    }

    public void dismiss() {
        close();
    }
}
